/*
 * Holds the mod's tunable settings as public static fields that other code reads directly; each
 * field marked @Entry is registered with MidnightConfig, which manages its saved value.
 * Enchantment, entity and item values are written as namespaced ids.
 */
package net.dordevex.refinedcombat.util;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class ModConfig extends MidnightConfig {
    /**
     * Enchantment ids treated as default, which sets them apart from the non-default ones that
     * nonDefaultEnchantLimit counts.
     */
    @Entry public static List<String> defaultEnchants = Arrays.asList(
        "minecraft:protection",
        "minecraft:depth_strider",
            "refinedcombat:serrated",
            "refinedcombat:cleaving",
            "refinedcombat:reload",
        "minecraft:smite",
        "minecraft:bane_of_arthropods",
        "minecraft:sweeping_edge",
        "minecraft:quick_charge",
        "minecraft:fortune",
        "minecraft:silk_touch",
        "minecraft:efficiency",
        "minecraft:breach",
        "minecraft:density",
        "minecraft:quick_charge",
        "minecraft:power",
        "minecraft:impaling",
        "minecraft:unbreaking",
        "minecraft:mending",
        "minecraft:binding_curse",
        "minecraft:vanishing_curse",
        "minecraft:sharpness"
    );

    @Entry public static List<String> bannedEnchants = Arrays.asList(
        "minecraft:thorns",
            "minecraft:respiration",
            "minecraft:aqua_affinity"
    );

    /**
     * Each string is one comma-separated group of enchantment ids, such as the four protection
     * types in the first entry.
     */
    @Entry public static List<String> makeCompatible = Arrays.asList(
        "minecraft:protection,minecraft:projectile_protection,minecraft:blast_protection,minecraft:fire_protection",
        "minecraft:mending,minecraft:infinity",
        "minecraft:multishot,minecraft:piercing,minecraft:quick_charge",
        "minecraft:multishot,minecraft:piercing,refinedcombat:reload",
        "minecraft:frost_walker,minecraft:depth_strider"
    );

    /**
     * Each entry is an entity id, a comma, then an item id, for example a zombie paired with a
     * zombie head.
     */
    @Entry public static List<String> dropableMementos = Arrays.asList(
        "minecraft:skeleton,minecraft:skeleton_skull",
            "minecraft:zombie,minecraft:zombie_head",
            "minecraft:piglin,minecraft:piglin_head",
            "minecraft:creeper,minecraft:creeper_head",
            "minecraft:ender_dragon,minecraft:dragon_head",
            "minecraft:player,minecraft:player_head"
    );

    @Entry
    public static int nonDefaultEnchantLimit = 2;
    /**
     * Counted in game ticks: at 20 ticks per second, 150 ticks is 7.5 seconds.
     */
    @Entry public static int maceCooldownTicks = 150;
    @Entry public static int wanderingTradeAmounts = 2;
    @Entry
    public static boolean disableFireworkElytra = true;
    @Entry
    public static int combatlogseconds = 20;
}
