// Stand-in for Minecraft's Slot (class_1735): only the members this mod uses; no game logic.
package net.minecraft;

public class class_1735 {
    public class_1735() { }
    public class_1799 method_7677() { return null; } // getStack
}
