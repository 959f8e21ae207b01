// Stand-in for Minecraft's Registries (class_7923): the static registries, each holding only the
// vanilla entries the mod reaches (by field, or by an id of its config).
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.List;

public class class_7923 {
    public static final class_2378<class_3414> field_41172 = create("sound_event"); // SOUND_EVENT
    public static final class_2378<class_1291> field_41174 = create("mob_effect"); // STATUS_EFFECT
    public static final class_7922<class_2248> field_41175 = createDefaulted("block", "air"); // BLOCK
    public static final class_7922<class_1299<?>> field_41177 = createDefaulted("entity_type", "pig"); // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = createDefaulted("item", "air"); // ITEM
    public static final class_2378<class_1842> field_41179 = create("potion"); // POTION
    public static final class_2378<class_2396<?>> field_41180 = create("particle_type"); // PARTICLE_TYPE
    public static final class_2378<class_1320> field_41190 = create("attribute"); // ATTRIBUTE
    public static final class_2378<class_9331<?>> field_51832 = create("enchantment_effect_component_type"); // ENCHANTMENT_EFFECT_COMPONENT_TYPE
    public static final class_2378<MapCodec<? extends class_9721>> field_51834 = create("enchantment_entity_effect_type"); // ENCHANTMENT_ENTITY_EFFECT_TYPE
    public static final class_2378<MapCodec<? extends class_9723>> field_51836 = create("enchantment_value_effect_type"); // ENCHANTMENT_VALUE_EFFECT_TYPE
    private static final List<class_2378<?>> ALL = List.of(field_41172, field_41174, field_41175, field_41177, field_41178,
            field_41179, field_41180, field_41190, field_51832, field_51834, field_51836);

    static {
        // The game fills these before any mod starts: the enchantment effect types the mod uses, and
        // the vanilla content it names.
        for (String id : new String[]{"post_attack", "tick"}) class_2378.method_10230(field_51832, class_2960.method_60656(id), new class_9331<>("minecraft:" + id));
        java.util.Arrays.asList(class_2246.field_10124, class_1802.field_8107, class_1299.field_6097, class_5134.field_23718,
                class_1294.field_5906, class_1847.field_8999, class_3417.field_15239, class_2398.field_49139);
    }

    private static <T> class_2378<T> create(String id) {
        return new class_2370<>(class_5321.method_29180(class_2960.method_60656(id)));
    }

    private static <T> class_7922<T> createDefaulted(String id, String defaultId) {
        return new class_2348<>(defaultId, class_5321.method_29180(class_2960.method_60656(id)));
    }

    /** The static registry with this key, or null for a data-driven one. */
    public static class_2378<?> byKey(class_5321<?> key) {
        return ALL.stream().filter(r -> r.method_30517().equals(key)).findFirst().orElse(null);
    }
}
