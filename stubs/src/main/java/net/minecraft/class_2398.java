// Stand-in for Minecraft's ParticleTypes (class_2398): the vanilla particle the mod spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_49139 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60656("field_49139"), new class_2400(false));
}
