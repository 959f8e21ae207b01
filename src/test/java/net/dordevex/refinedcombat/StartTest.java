/*
 * Starts the game through TestGame and checks what the mod's main and client startup leave behind.
 * Registries are checked by the set of mod-namespace paths or a count of them, and brewing recipes
 * by firing the Fabric brewing build event into a fresh builder. The client tests check that
 * particle factories and arrow renderers are registered and that the end-of-tick countdown stops
 * at zero. The datagen test compares everything the launcher's datagen produced with the keys
 * declared in ModEnchantments.
 */
package net.dordevex.refinedcombat;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.dordevex.refinedcombat.entity.ModEntity;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.impl.client.particle.ParticleFactoryRegistryImpl;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.registry.FabricBrewingRecipeRegistryBuilder;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1845;
import net.minecraft.class_2378;
import net.minecraft.class_2396;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Built once per test instance, so each test gets its own server and world after the launcher
     * has started.
     */
    private final TestGame game = new TestGame();

    /**
     * Keeps only ids in the mod's namespace and returns their paths, so vanilla entries and
     * anything registered under minecraft do not count.
     */
    private static Set<String> modIds(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.method_12836().equals(Refinedcombat.MOD_ID))
                .map(id -> id.method_12832()).collect(Collectors.toSet());
    }

    /**
     * Turns a registry entry into its id string, so recipes can be compared as readable text.
     */
    private static String id(class_6880<?> entry) {
        return entry.method_55840();
    }

    /**
     * Each assertEquals on a Set requires exactly these paths, so registering an extra entry also
     * fails the test.
     */
    @Test
    void mainStartRegistersContentAndBrewing() {
        assertEquals(Set.of("quantum_arrow", "anchor_arrow"), modIds(class_7923.field_41178));
        assertEquals(Set.of("quantum_arrow", "anchor_arrow"), modIds(class_7923.field_41177));
        assertEquals(Set.of("frost_resistance", "quantum_locked", "anchored", "rebirth", "totem_sickness"), modIds(class_7923.field_41174));
        assertEquals(Set.of("frost_resistance", "long_frost_resistance"), modIds(class_7923.field_41179));
        // 11 particles carry the mod's namespace; bright_snow is checked separately because it is
        // registered under minecraft.
        assertEquals(11, modIds(class_7923.field_41180).size());
        assertTrue(class_7923.field_41180.method_10235().contains(net.minecraft.class_2960.method_60656("bright_snow")));
        assertEquals(Set.of("parry"), modIds(class_7923.field_41172));
        assertEquals(Set.of("true_knockback"), modIds(class_7923.field_41190));
        // field_51834 is the registry ResourcesTest uses for enchantment effect types; 30 mod
        // entries are expected there.
        assertEquals(30, modIds(class_7923.field_51834).size());
        // The relative path resolves against the working directory, so startup must have written
        // the config file there.
        assertTrue(Files.exists(Path.of("config", "refinedcombat.json")));

        class_1845.class_9665 builder = new class_1845.class_9665();
        // Invokes every listener of the build event on an empty builder, so the recipes collected
        // are exactly those the mod adds.
        FabricBrewingRecipeRegistryBuilder.BUILD.invoker().build(builder);
        // Formats each recipe as "input + ingredient -> output"; the List comparison also requires
        // the awkward-to-frost recipe to come before the redstone extension.
        assertEquals(List.of("minecraft:awkward + minecraft:ice -> refinedcombat:frost_resistance",
                        "refinedcombat:frost_resistance + minecraft:redstone -> refinedcombat:long_frost_resistance"),
                builder.recipes.stream().map(r -> id(r.input()) + " + " + r.ingredient() + " -> " + id(r.output())).toList());
    }

    /**
     * Counts each static ModParticles field holding a class_2396 and requires a registered factory
     * for every one.
     */
    @Test
    void clientStartRegistersParticleFactoriesAndArrowRenderers() throws IllegalAccessException {
        int particles = 0;
        for (Field field : ModParticles.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof class_2396<?> type) {
                assertNotNull(ParticleFactoryRegistryImpl.INSTANCE.getFactory(type), field.getName());
                particles++;
            }
        }
        // 12 particle fields, matching the 11 mod-namespace ids plus bright_snow counted in the
        // main test.
        assertEquals(12, particles);
        assertNotNull(EntityRendererRegistry.get(ModEntity.QUANTUM_ARROW));
        assertNotNull(EntityRendererRegistry.get(ModEntity.ANCHOR_ARROW));
    }

    /**
     * Starting from 2 with three ticks: the first tick gives 1, the second gives 0, and the third
     * must leave 0 rather than -1.
     */
    @Test
    void clientCountdownStopsAtZero() {
        class_310 client = game.client(game.player("Player"));
        RefinedCombatClient.remainingTicks = 2;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertEquals(1, RefinedCombatClient.remainingTicks);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        assertEquals(0, RefinedCombatClient.remainingTicks);
    }

    @Test
    void datagenGivesEveryEnchantment() throws Exception {
        Set<Object> generated = new HashSet<>();
        // The datagen map's values are collections; their union is the set of every enchantment
        // key the generators produced.
        Launcher.datagen().values().forEach(generated::addAll);

        Set<Object> keys = new HashSet<>();
        for (Field field : ModEnchantments.class.getFields()) {
            // Only fields holding a class_5321 count, so other public members of ModEnchantments
            // do not affect the comparison.
            if (field.get(null) instanceof class_5321<?> key) keys.add(key);
        }
        assertEquals(28, keys.size());
        // Set equality fails both for a key with no generated entry and for a generated entry with
        // no declared key.
        assertEquals(keys, generated);
    }
}
