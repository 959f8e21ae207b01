// Stand-in for Minecraft's EnchantRandomlyLootFunction (class_109): only the members this mod uses; no game logic.
package net.minecraft;

public class class_109 {
    public class_109() { }
}
