// Stand-in for Minecraft's Camera (class_4184): only the members this mod uses; no game logic.
package net.minecraft;

public class class_4184 {
    public class_4184() { }
    public class_243 method_19326() { return null; } // getPos
}
