// Stand-in for Minecraft's LootContext (class_47): only the members this mod uses; no game logic.
package net.minecraft;

public class class_47 {
    public class_47() { }
}
