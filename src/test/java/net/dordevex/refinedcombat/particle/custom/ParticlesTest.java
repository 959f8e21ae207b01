/*
 * Creates each mod particle on the viewer's client world through the factory in
 * ParticleFactoryRegistryImpl and ticks it to check its lifetime. Further checks cover the
 * footstep particle's fade and fixed position, the per-particle lifetime of bright snow, and a
 * footstep that renders only once the viewer wears the AWARENESS_EFFECT stack. liveAndDie serves
 * both the fixed-age table and the snow loop.
 */
package net.dordevex.refinedcombat.particle.custom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.fabricmc.fabric.impl.client.particle.ParticleFactoryRegistryImpl;
import net.minecraft.class_1304;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2388;
import net.minecraft.class_2400;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_746;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import org.junit.jupiter.api.Test;

/** Each mod particle made by the factory the client start registers, on a client world, then ticked. */
class ParticlesTest {
    private final TestGame game = new TestGame();

    /**
     * The particle must still be alive after exactly maxAge ticks and dead after one more: a
     * 12-tick particle is alive after 12 calls to method_3070 and dead after 13.
     */
    private static void liveAndDie(class_703 particle, int maxAge, String name) {
        assertEquals(maxAge, particle.field_3847, name + " max age");
        for (int i = 0; i < maxAge; i++) particle.method_3070();
        assertTrue(particle.method_3086(), name + " alive through its max age");
        particle.method_3070();
        assertFalse(particle.method_3086(), name + " dead after it");
    }

    @Test
    void particlesLiveTheirSetAgeAndFootprintsStayPutWhileFading() {
        class_638 world = (class_638) game.client(game.player("Viewer")).field_1724.method_37908();
        // The insertion order of LinkedHashMap makes the particles run, and fail, in table order.
        Map<class_2400, Integer> maxAges = new LinkedHashMap<>();
        maxAges.put(ModParticles.COMBO_PARTICLE, 12);
        maxAges.put(ModParticles.COMBO_BREAK_PARTICLE, 12);
        maxAges.put(ModParticles.SERRATED_SHORT_PARTICLE, 12);
        maxAges.put(ModParticles.SERRATED_MEDIUM_PARTICLE, 12);
        maxAges.put(ModParticles.SERRATED_LONG_PARTICLE, 12);
        maxAges.put(ModParticles.PARRY_PARTICLE, 10);
        maxAges.put(ModParticles.KAPOW_PARTICLE, 10);
        maxAges.put(ModParticles.BOOM_PARTICLE, 10);
        maxAges.put(ModParticles.SNOW_PARTICLE, 20);
        maxAges.put(ModParticles.QUANTUM_PARTICLE, 5);
        maxAges.put(ModParticles.FOOTSTEP_PARTICLE, 100);
        ParticleFactoryRegistryImpl registry = ParticleFactoryRegistryImpl.INSTANCE;
        maxAges.forEach((type, maxAge) ->
                liveAndDie(registry.getFactory(type).method_3090(type, world, 1, 2, 3, 0, 0, 0), maxAge, type.toString()));

        class_703 footprint = registry.getFactory(ModParticles.FOOTSTEP_PARTICLE)
                .method_3090(ModParticles.FOOTSTEP_PARTICLE, world, 1, 2, 3, 0.5, 0.5, 0.5);
        // field_3841 starts at 0.2 and must be 0 by the 100th tick, the same count as its max age.
        assertEquals(0.2F, footprint.field_3841, 1e-6);
        for (int i = 0; i < 100; i++) footprint.method_3070();
        assertEquals(0.0F, footprint.field_3841, 1e-4, "faded out at its max age");
        assertArrayEquals(new double[]{1, 2, 3}, new double[]{footprint.field_3874, footprint.field_3854, footprint.field_3871});

        // Bright snow takes a parameter built on the default state of class_2246.field_10491, not
        // the bare type used above.
        class_2388 snow = new class_2388(ModParticles.BRIGHTSNOW, class_2246.field_10491.method_9564());
        // Twenty samples, because each particle gets its own lifetime. Each must fall in [20, 40)
        // and then pass liveAndDie with that age.
        for (int i = 0; i < 20; i++) {
            class_703 dust = registry.getFactory(ModParticles.BRIGHTSNOW).method_3090(snow, world, 1, 2, 3, 0, 0.1, 0);
            assertTrue(dust.field_3847 >= 20 && dust.field_3847 < 40, "bright snow lives 20 to 39 ticks: " + dust.field_3847);
            liveAndDie(dust, dust.field_3847, "bright_snow");
        }
    }

    @Test
    void footprintsDrawAFlatQuadOnlyForAViewerWithAnAwarenessHelmet() {
        class_746 viewer = game.client(game.player("Viewer")).field_1724;
        class_703 footprint = ParticleFactoryRegistryImpl.INSTANCE.getFactory(ModParticles.FOOTSTEP_PARTICLE)
                .method_3090(ModParticles.FOOTSTEP_PARTICLE, (class_638) viewer.method_37908(), 1, 2, 3, 0, 0, 0);
        List<Vector3f> vertices = new ArrayList<>();
        // Only method_22918 is overridden. It records each vertex after applying the matrix it is
        // given, so the list holds the transformed corners.
        class_4588 consumer = new class_4588() {
            @Override
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                vertices.add(matrix.transformPosition(new Vector3f(x, y, z)));
                return this;
            }
        };
        // Without the enchanted stack equipped, rendering must emit no vertices.
        footprint.method_3074(consumer, new class_4184(), 0);
        assertEquals(List.of(), vertices);

        // Equips class_1802.field_8426 enchanted with AWARENESS_EFFECT in slot field_6169, after
        // which the same render call must emit one quad.
        viewer.method_5673(class_1304.field_6169, TestGame.enchanted(class_1802.field_8426, ModEnchantments.AWARENESS_EFFECT, 1));
        footprint.method_3074(consumer, new class_4184(), 0);
        assertEquals(4, vertices.size());
        // The corners of a 0.6-wide square centred on x 1 and z 3 at height 2, in this winding
        // order: a flat quad spanning ±0.3 around the particle.
        float[][] corners = {{0.7F, 2.7F}, {0.7F, 3.3F}, {1.3F, 3.3F}, {1.3F, 2.7F}};
        for (int i = 0; i < 4; i++) {
            assertEquals(corners[i][0], vertices.get(i).x, 1e-5);
            assertEquals(2.0F, vertices.get(i).y, 1e-3);
            assertEquals(corners[i][1], vertices.get(i).z, 1e-5);
        }
    }
}
