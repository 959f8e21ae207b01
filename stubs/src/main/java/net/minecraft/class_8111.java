// Stand-in for Minecraft's DamageTypes (class_8111): the vanilla damage type keys the mod names.
package net.minecraft;

public class class_8111 {
    public static final class_5321<class_8110> field_42332 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("player_explosion")); // PLAYER_EXPLOSION
    public static final class_5321<class_8110> field_42346 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("fly_into_wall")); // FLY_INTO_WALL
    public static final class_5321<class_8110> field_42334 = class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("bad_respawn_point")); // BAD_RESPAWN_POINT
}
