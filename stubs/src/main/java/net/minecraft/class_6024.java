// Stand-in for Minecraft's EntityStatuses (class_6024): the entity status the mod sends.
package net.minecraft;

public class class_6024 {
    public static final byte field_29998 = 30; // BREAK_SHIELD
}
