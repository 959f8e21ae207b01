// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air"); // AIR
    public static final class_2248 field_10219 = register("grass_block"); // GRASS_BLOCK
    public static final class_2248 field_10359 = register("hay_block"); // HAY_BLOCK
    public static final class_2248 field_10491 = register("snow_block"); // SNOW_BLOCK
    public static final class_2248 field_10343 = register("cobweb"); // COBWEB
    // The soft blocks of the weave enchantment; named here by their field.
    public static final class_2248 field_10479 = register("field_10479");
    public static final class_2248 field_10214 = register("field_10214");
    public static final class_2248 field_10597 = register("field_10597");
    public static final class_2248 field_10112 = register("field_10112");
    public static final class_2248 field_10313 = register("field_10313");
    public static final class_2248 field_10428 = register("field_10428");

    private static class_2248 register(String id) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), new class_2248(0.6F));
    }
}
