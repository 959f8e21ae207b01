// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names, by field or by an id
// in its default config.
package net.minecraft;

public class class_1802 {
    /**
     * Every item here is built from empty settings, so none carries the default components
     * Minecraft gives items, such as stack size.
     */
    public static final class_1792 field_8107 = register("arrow", new class_1744(new class_1792.class_1793())); // ARROW
    public static final class_1792 field_8087 = register("spectral_arrow", new class_1744(new class_1792.class_1793())); // SPECTRAL_ARROW
    public static final class_1792 field_8236 = register("tipped_arrow", new class_1744(new class_1792.class_1793())); // TIPPED_ARROW
    public static final class_1792 field_8639 = register("firework_rocket", new class_1792(new class_1792.class_1793())); // FIREWORK_ROCKET
    public static final class_1792 field_8399 = register("crossbow", new class_1764(new class_1792.class_1793())); // CROSSBOW
    public static final class_1792 field_8255 = register("shield", new class_1819(new class_1792.class_1793())); // SHIELD
    public static final class_1792 field_8833 = register("elytra", new class_1770(new class_1792.class_1793())); // ELYTRA
    public static final class_1792 field_49814 = register("mace", new class_9362(new class_1792.class_1793())); // MACE
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793())); // EMERALD
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793())); // REDSTONE
    public static final class_1792 field_8426 = register("ice", new class_1792(new class_1792.class_1793())); // ICE
    public static final class_1792 field_22022 = register("netherite_sword", new class_1829(new class_1792.class_1793())); // NETHERITE_SWORD
    /**
     * The shovel, pickaxe and hoe are plain items here, not Minecraft's tool subclasses.
     */
    public static final class_1792 field_22023 = register("netherite_shovel", new class_1792(new class_1792.class_1793())); // NETHERITE_SHOVEL
    public static final class_1792 field_22024 = register("netherite_pickaxe", new class_1792(new class_1792.class_1793())); // NETHERITE_PICKAXE
    public static final class_1792 field_22025 = register("netherite_axe", new class_1743(new class_1792.class_1793())); // NETHERITE_AXE
    public static final class_1792 field_22026 = register("netherite_hoe", new class_1792(new class_1792.class_1793())); // NETHERITE_HOE
    static { // the heads named by the mod's default config
        for (String id : new String[]{"skeleton_skull", "zombie_head", "piglin_head", "creeper_head", "dragon_head", "player_head"}) {
            register(id, new class_1792(new class_1792.class_1793()));
        }
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
