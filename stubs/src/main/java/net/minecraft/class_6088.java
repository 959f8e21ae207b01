// Stand-in for Minecraft's WorldEvents (class_6088): the world event id the mod sends.
package net.minecraft;

public class class_6088 {
    public static final int field_50168 = 2013; // SMASH_ATTACK
}
