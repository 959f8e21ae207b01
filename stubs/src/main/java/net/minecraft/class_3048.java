// Stand-in for Minecraft's EnchantCommand (class_3048): only the members this mod uses; no game logic.
package net.minecraft;

public class class_3048 {
    public class_3048() { }
}
