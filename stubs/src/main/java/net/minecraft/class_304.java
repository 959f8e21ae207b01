// Stand-in for Minecraft's KeyBinding (class_304): only the members this mod uses; no game logic.
package net.minecraft;

public class class_304 {
    public class_304() { }
}
