/*
 * Common entry point that registers the mod's particles, items, config, enchantments, effects,
 * damage types, potions, entities, attributes, sounds and server event handlers, then adds two
 * brewing recipes. The config is initialised after items and before anything from events is
 * loaded, which matters because events builds a static table from config values. The class also
 * exposes a shared map from UUID to server player and a helper that asks a player's combat-timer
 * component whether they are in combat at the current world time.
 */
package net.dordevex.refinedcombat;

import eu.midnightdust.lib.config.MidnightConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.dordevex.refinedcombat.attribute.ModEntityAttributes;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.effect.ModEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantmentEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.entity.ModEntity;
import net.dordevex.refinedcombat.item.ModItems;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.dordevex.refinedcombat.potion.ModPotions;
import net.dordevex.refinedcombat.sound.ModSounds;
import net.dordevex.refinedcombat.util.ModConfig;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_1847;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Refinedcombat implements ModInitializer {
    /**
     * Namespace for the identifiers these files build, such as refinedcombat:parry and
     * refinedcombat:true_knockback, and the name the config is loaded under.
     */
    public static final String MOD_ID = "refinedcombat";
    /**
     * A plain public static HashMap keyed by player UUID; nothing in this class writes to it.
     */
    public static Map<UUID, class_3222> COMBAT_LOGGED = new HashMap<>();
    // This logger is used to write text to the console and the log file.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModParticles.registerParticles();
        ModItems.registerModItems();
        // Must run before events.registerEvents: the events class fills its memento table from
        // ModConfig.dropableMementos when it is first loaded.
        MidnightConfig.init(Refinedcombat.MOD_ID, ModConfig.class);
        ModEnchantments.registerEnchants();
        ModEnchantmentEffects.registerEnchantmentEffects();
        ModEffects.registerEffects();
        ModDamageType.registerDamageTypes();
        ModPotions.registerPotions();
        ModEntity.registerModEntities();
        ModEntityAttributes.registerModAttributes();
        ModSounds.registerSounds();
        // Touching events here first loads that class, so its static head table is read from the
        // already initialised config at this point.
        events.registerEvents();

        // The recipes chain: class_1847.field_8999 with class_1802.field_8426 gives the frost
        // resistance potion, and that potion with class_1802.field_8725 gives the long version.
        FabricBrewingRecipeRegistryBuilder.BUILD.register(builder -> {
            // Frost Resistance Potion
            builder.method_59705(class_1847.field_8999, class_1802.field_8426, ModPotions.FROST_RESISTANCE_POTION);

            // Long Frost Resistance Potion
            builder.method_59705(ModPotions.FROST_RESISTANCE_POTION, class_1802.field_8725, ModPotions.LONG_FROST_RESISTANCE_POTION);
        });
    }

    /**
     * Passes the world's method_8510 time value to the player's combat timer component and returns
     * that component's answer unchanged.
     */
    public static boolean isinCombat(class_1657 player) {
        return myComponents.COMBAT_TIMER_COMPONENT.get(player).isincombat(player.method_37908().method_8510());
    }
}
