/*
 * Checks the two mod arrows through the same item and entity-type calls the game uses: bow shots,
 * dispenser shots, tag and dispenser registration, an NBT save and load, pickup, and the
 * client-side particle trail. Each test walks the ARROWS table, so both arrows must meet the same
 * expectations. Durations are read through the hit helper, which spawns a fresh zombie on the
 * shared TestGame world for each call.
 */
package net.dordevex.refinedcombat.entity.custom;

import static org.junit.jupiter.api.Assertions.*;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.effect.ModEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.entity.ModEntity;
import net.dordevex.refinedcombat.item.ModItems;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1744;
import net.minecraft.class_1799;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_2965;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

/** The quantum and anchor arrows, made by their items and their entity types as the game makes them. */
class ArrowsTest {
    /**
     * A new TestGame for each test instance. JUnit makes one instance per test method by default,
     * so each test gets its own world and players.
     */
    private final TestGame game = new TestGame();

    /** Each arrow item with the effect its arrow gives. */
    private static final Object[][] ARROWS = {
            {ModItems.QUANTUM_ARROW, ModEffects.QUANTUM_LOCKED}, {ModItems.ANCHOR_ARROW, ModEffects.ANCHORED}};

    /**
     * The table holds Object, so the effect entry is cast back to its holder type; index 1 of
     * every row is the effect.
     */
    @SuppressWarnings("unchecked")
    private static class_6880<class_1291> effectOf(Object[] arrow) {
        return (class_6880<class_1291>) arrow[1];
    }

    /** How long the effect lasts on a fresh mob the arrow hits. */
    private int hit(class_1665 arrow, class_6880<class_1291> effect) {
        // A fresh zombie for each call, so the duration read back comes only from this arrow and
        // never from an earlier hit.
        class_1309 target = game.mob("zombie");
        // Only the two mod arrow classes are handled; any other class_1665 fails the AnchorArrow
        // cast with a ClassCastException.
        if (arrow instanceof QuantumArrow q) q.method_7450(target);
        else ((AnchorArrow) arrow).method_7450(target);
        return target.method_6112(effect).method_5584();
    }

    @Test
    void bowShotArrowsGiveTheirEffectFor200TicksOr400FromATippedLauncher() {
        class_3222 shooter = game.player("Archer");
        class_1799 plain = new class_1799(class_1802.field_8399);
        // The tipped launcher carries TIPPED_EFFECT at level 1. Arrows shot from it are expected
        // to last twice as long as plain shots: 400 ticks instead of 200.
        class_1799 tipped = TestGame.enchanted(class_1802.field_8399, ModEnchantments.TIPPED_EFFECT, 1);
        for (Object[] a : ARROWS) {
            class_1744 item = (class_1744) a[0];
            // A 16-arrow stack is the ammo. The two asserts below require the arrow's own stack to
            // be a single item of the same kind, so a shot never carries the whole stack.
            class_1799 quiver = new class_1799(item, 16);
            class_1665 arrow = item.method_7702(game.world, quiver, shooter, plain);
            assertSame(shooter, arrow.method_24921());
            assertEquals(1, arrow.method_54759().method_7947());
            assertSame(item, arrow.method_54759().method_7909());
            assertEquals(200, hit(arrow, effectOf(a)));
            // A second arrow is fired from the tipped launcher, and it must hit for 400 ticks,
            // twice the plain 200.
            assertEquals(400, hit(item.method_7702(game.world, quiver, shooter, tipped), effectOf(a)), item + " tipped");
        }
    }

    @Test
    void dispensedArrowsMayBePickedUpAndAreNeverTipped() {
        for (Object[] a : ARROWS) {
            class_1744 item = (class_1744) a[0];
            // The dispensed stack itself carries TIPPED_EFFECT, yet the hit still lasts 200 ticks,
            // so only the launcher's enchantment raises the duration and the ammo's does not.
            class_1665 arrow = (class_1665) item.method_58648(game.world, new class_243(1, 2, 3),
                    TestGame.enchanted(item, ModEnchantments.TIPPED_EFFECT, 1), null);
            // Dispensed arrows must have the pickup state field_7593.
            assertEquals(class_1665.class_1666.field_7593, arrow.field_7572);
            assertEquals(new class_243(1, 2, 3), arrow.method_19538());
            assertEquals(200, hit(arrow, effectOf(a)));
        }
    }

    @Test
    void bowsTakeBothArrowsByTheArrowsTagAndDispensersShootThem() {
        // Builds the item tag key named in the failure message below, #minecraft:arrows.
        class_6862<class_1792> arrows = class_6862.method_40092(class_7924.field_41197, class_2960.method_60656("arrows"));
        for (Object[] a : ARROWS) {
            class_1792 item = (class_1792) a[0];
            assertTrue(class_7923.field_41178.method_47983(item).method_40220(arrows), item + " in #minecraft:arrows");
            // The dispenser map must give a class_2965 whose item is this arrow. A missing entry
            // fails with a NullPointerException on the field read, and an entry of another kind
            // fails the cast.
            assertSame(item, ((class_2965) class_2315.field_10919.get(item)).item, item + " dispensed as a projectile");
        }
    }

    @Test
    void arrowsKeepDurationAndTippedThroughNbtAndPickUpAsTheirOwnItem() {
        class_3222 shooter = game.player("Archer");
        class_1799 tipped = TestGame.enchanted(class_1802.field_8399, ModEnchantments.TIPPED_EFFECT, 1);
        for (Object[] a : ARROWS) {
            class_1744 item = (class_1744) a[0];
            // Shot from the tipped launcher, yet the saved Duration below is the base 200, so the
            // doubling is applied at hit time and not stored.
            class_1665 shot = item.method_7702(game.world, new class_1799(item), shooter, tipped);
            class_2487 nbt = new class_2487();
            shot.method_5652(nbt);
            assertEquals(200, nbt.method_10550("Duration"));
            // Overwriting Duration with 300 and loading gives a 600-tick hit (300 × 2), which
            // shows that both the stored duration and the tipped state survive the round trip.
            nbt.method_10569("Duration", 300);
            // A fresh entity of the same type, not shot itself, so only the NBT carries state
            // across.
            class_1665 loaded = (class_1665) shot.method_5864().method_5883(game.world);
            loaded.method_5749(nbt);
            assertEquals(600, hit(loaded, effectOf(a)), item + " after loading");

            // As in hit, method_57314 is called through the concrete class. The result must be one
            // item of the arrow's own kind.
            class_1799 pickup = loaded instanceof QuantumArrow q ? q.method_57314() : ((AnchorArrow) loaded).method_57314();
            assertSame(item, pickup.method_7909());
            assertEquals(1, pickup.method_7947());
        }
    }

    @Test
    void flyingArrowsTrailQuantumParticlesOnTheClientOnly() {
        // A client world whose particles list records each particle added, so the trail can be
        // counted directly.
        class_638 client = new class_638(Launcher.REGISTRIES);
        for (var type : java.util.List.of(ModEntity.QUANTUM_ARROW, ModEntity.ANCHOR_ARROW)) {
            class_1665 flying = type.method_5883(client);
            flying.method_5814(4, 5, 6);
            // One tick in flight must add exactly one QUANTUM_PARTICLE, placed at the arrow's
            // position (4, 5, 6).
            flying.method_5773();
            assertEquals(1, client.particles.size(), type + " in flight");
            assertSame(ModParticles.QUANTUM_PARTICLE, client.particles.getFirst().type());
            assertEquals(new class_243(4, 5, 6), new class_243(client.particles.getFirst().x(), client.particles.getFirst().y(), client.particles.getFirst().z()));
            // With field_7588 set, another tick must leave the count at one, so an arrow in the
            // ground adds no new particle.
            flying.field_7588 = true;
            flying.method_5773();
            assertEquals(1, client.particles.size(), type + " in the ground");
            // Cleared so the next arrow type counts from zero.
            client.particles.clear();

            class_1937 server = game.world;
            // Ticking the same type on the server world must add nothing, so the trail appears
            // only on the client.
            type.method_5883(server).method_5773();
            assertTrue(server.particles.isEmpty(), type + " on the server");
        }
    }
}
