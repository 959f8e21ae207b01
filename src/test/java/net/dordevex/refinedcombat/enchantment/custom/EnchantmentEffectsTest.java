/*
 * Calls the effects that ModEnchantments.bootstrap attaches to enchantments directly, the same way
 * the game does, and checks their results on players and mobs from TestGame. The effect helper
 * pulls the first entry listed under minecraft:post_attack or minecraft:tick, apply runs it at
 * level 1 with a class_9699 context for the stack and slot, and cooldownTicks counts cooldown
 * ticks. Tests use table-driven cases for claw, lift and slipstream, and check the recorded
 * particles and sounds in game.world.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.dordevex.refinedcombat.util.slipstream.LastPositionHolder;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1796;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9279;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9698;
import net.minecraft.class_9699;
import net.minecraft.class_9710;
import net.minecraft.class_9721;

import org.junit.jupiter.api.Test;

/** The enchantment effects of ModEnchantments.bootstrap, called as the game calls them. */
class EnchantmentEffectsTest {
    /**
     * A fresh game per test, so the recorded particle and sound lists and the world's blocks start
     * empty.
     */
    private final TestGame game = new TestGame();

    /** The first effect the enchantment lists under minecraft:post_attack or minecraft:tick. */
    private static class_9721 effect(class_5321<class_1887> key, String component) {
        // The component is looked up by its minecraft-namespace id; getFirst throws if the
        // enchantment lists nothing under it.
        List<?> entries = (List<?>) TestGame.enchantment(key).comp_349().effects()
                .method_57829(class_7923.field_51832.method_10223(class_2960.method_60656(component)));
        Object entry = entries.getFirst();
        // Both wrapper types are unwrapped to the inner class_9721, as in ResourcesTest.
        return (class_9721) (entry instanceof class_9710<?> targeted ? targeted.effect() : ((class_9698<?>) entry).effect());
    }

    /**
     * Always runs at level 1, with the user's position as the effect's origin.
     */
    private void apply(class_9721 effect, class_1309 owner, class_1799 stack, class_1304 slot, class_1297 user) {
        effect.method_60220(game.world, 1, new class_9699(stack, slot, owner), user, user.method_19538());
    }

    /** How many cooldown ticks each item stays cooling down. */
    private static List<Integer> cooldownTicks(class_1796 cooldowns, class_1792... items) {
        // A null slot means the item is still cooling down, and t is recorded the first time
        // method_7904 reports false.
        Integer[] ticks = new Integer[items.length];
        // Each pass advances the cooldowns once through method_7903; the loop ends when every item
        // has a count or after 1000 ticks.
        for (int t = 0; t <= 1000 && java.util.Arrays.asList(ticks).contains(null); t++, cooldowns.method_7903()) {
            for (int i = 0; i < items.length; i++) if (ticks[i] == null && !cooldowns.method_7904(items[i])) ticks[i] = t;
        }
        return List.of(ticks);
    }

    @Test
    void clawPullsTheVictimTowardTheOwnerScaledByKnockbackResistance() {
        class_9721 claw = effect(ModEnchantments.CLAW_EFFECT, "post_attack");
        class_3222 owner = game.player("Owner");
        class_1799 mace = TestGame.enchanted(class_1802.field_49814, ModEnchantments.CLAW_EFFECT, 1);
        // The pull is 1 minus the resistance: 0.6 gives 0.4 and 1.0 gives 0.
        double[][] resistanceAndPull = {{0.6, 0.4}, {1.0, 0.0}};
        for (double[] c : resistanceAndPull) {
            class_1309 victim = game.mob("zombie");
            victim.method_5814(3, 0, 0);
            victim.method_5996(class_5134.field_23718).method_6192(c[0]);
            apply(claw, owner, mace, class_1304.field_6173, victim);
            // The victim at x = 3 is pulled toward the owner, so its x velocity is negative, -0.4
            // in the first case.
            assertEquals(-c[1], victim.method_18798().field_1352, 1e-9, "resistance " + c[0]);
            assertTrue(victim.field_6037, "the velocity change is sent");
        }
        class_1297 crystal = new class_1297(TestGame.type("end_crystal"), game.world);
        crystal.method_5814(0, 0, -2);
        apply(claw, owner, mace, class_1304.field_6173, crystal);
        // The crystal at z = -2 has no resistance value, so it gets the full 1.0 toward the owner
        // along +Z.
        assertEquals(1.0, crystal.method_18798().field_1350, 1e-9, "a non-living target gets the full pull");
    }

    /**
     * Cooldown ticks are 40 plus 10 times the owner's field_6017: 1.5 gives 55, and 1.25 gives
     * 52.5, truncated to 52.
     */
    @Test
    void kapowStunsThePlayersShieldAndElytraFor40Plus10PerBlockAndSlamsOnlyAfterAFall() {
        class_9721 kapow = effect(ModEnchantments.KAPOW_EFFECT, "post_attack");
        class_3222 owner = game.player("Owner");
        class_1799 mace = TestGame.enchanted(class_1802.field_49814, ModEnchantments.KAPOW_EFFECT, 1);

        class_3222 victim = game.player("Victim");
        victim.method_5814(5, 64, 5);
        owner.field_6017 = 1.5F;
        // With field_6017 at 1.5 the victim is slammed to y velocity -5.
        apply(kapow, owner, mace, class_1304.field_6173, victim);
        assertEquals(new class_243(0, -5, 0), victim.method_18798());
        assertEquals(1, game.world.particles.size());
        class_243 at = new class_243(game.world.particles.getFirst().x(), game.world.particles.getFirst().y(), game.world.particles.getFirst().z());
        // The single particle appears one block above the victim's position at (5, 64, 5).
        assertEquals(new class_243(5, 65, 5), at);
        assertTrue(List.of(ModParticles.KAPOW_PARTICLE, ModParticles.BOOM_PARTICLE).contains(game.world.particles.getFirst().type()));
        // field_8255 and field_8833 each cool down for 55 ticks, while field_49814, the item the
        // mace is built from, gets no cooldown.
        assertEquals(List.of(55, 55, 0), cooldownTicks(victim.method_7357(), class_1802.field_8255, class_1802.field_8833, class_1802.field_49814));

        class_3222 other = game.player("Other");
        owner.field_6017 = 1.25F;
        apply(kapow, owner, mace, class_1304.field_6173, other);
        // Below 1.5 no slam happens, and the particle count stays at 1, so nothing new is spawned.
        assertEquals(class_243.field_1353, other.method_18798(), "no slam under 1.5 blocks");
        assertEquals(1, game.world.particles.size());
        assertEquals(List.of(52), cooldownTicks(other.method_7357(), class_1802.field_8255));
    }

    /** The block with the id minecraft:campfire, which the lifting tag names. */
    private static class_2248 campfire() {
        // Registers a plain block under minecraft:campfire if absent, so the lifting tag resolves
        // to it; the lock covers the check and the registration together.
        class_2960 id = class_2960.method_60656("campfire");
        synchronized (class_7923.field_41175) {
            if (!class_7923.field_41175.method_10235().contains(id)) class_2378.method_10230(class_7923.field_41175, id, new class_2248(0.6F));
            return class_7923.field_41175.method_10223(id);
        }
    }

    @Test
    void liftAndAwarenessPushAGlidingUserUpByTheDepthOfTheCampfireBelow() {
        class_2248 campfire = campfire();
        class_2248 solid = class_2246.field_10491;
        // {campfire depth, depth of hay or -1, depth of a solid block or -1, expected push}
        double[][] cases = {{0, -1, -1, 0.24}, {10, -1, -1, 0.14}, {11, -1, -1, 0}, {15, 16, -1, 0.09}, {8, -1, 4, 0}, {3, -1, -1, 0}};
        // The same cases run for both enchantments; awareness columns are offset by 100 so the two
        // do not share blocks.
        for (class_5321<class_1887> key : List.of(ModEnchantments.LIFT_EFFECT, ModEnchantments.AWARENESS_EFFECT)) {
            class_9721 effect = effect(key, "tick");
            for (int n = 0; n < cases.length; n++) {
                double[] c = cases[n];
                int x = n * 3 + (key == ModEnchantments.LIFT_EFFECT ? 0 : 100);
                class_3222 user = game.player("Glider");
                user.method_5814(x + 0.5, 100, 0.5);
                // The last case skips method_23669 and expects no push, even though depth 3 would
                // otherwise give 0.21.
                if (n < cases.length - 1) user.method_23669();
                // Blocks are placed c[0], c[1] or c[2] blocks below the user's y of 100 in the
                // user's own column.
                game.world.method_8501(new class_2338(x, 100 - (int) c[0], 0), campfire.method_9564());
                if (c[1] >= 0) game.world.method_8501(new class_2338(x, 100 - (int) c[1], 0), class_2246.field_10359.method_9564());
                if (c[2] >= 0) game.world.method_8501(new class_2338(x, 100 - (int) c[2], 0), solid.method_9564());
                apply(effect, user, new class_1799(class_1802.field_8833), class_1304.field_6174, user);
                // The push is 0.24 minus 0.01 per block of campfire depth: 0 gives 0.24 and 10
                // gives 0.14, while 11 gives 0 unless the extra block extends the range, as at 15
                // giving 0.09; a solid block between stops the push.
                assertEquals(c[3], user.method_18798().field_1351, 1e-9, key.method_29177() + " case " + n);
            }
        }
    }

    @Test
    void chargedFlagsTheMaceAfterAFallAndCharged2SpendsItOnOneSneakingDash() {
        class_9721 charged = effect(ModEnchantments.CHARGED, "post_attack");
        class_9721 dash = effect(ModEnchantments.CHARGED, "tick");
        class_3222 owner = game.player("Owner");
        class_1799 mace = TestGame.enchanted(class_1802.field_49814, ModEnchantments.CHARGED, 1);
        owner.method_5673(class_1304.field_6173, mace);
        class_1309 victim = game.mob("zombie");

        // At a field_6017 of 1.0 the mace gets no field_49628 component at all.
        owner.field_6017 = 1.0F;
        apply(charged, owner, mace, class_1304.field_6173, victim);
        assertNull(mace.method_57824(class_9334.field_49628), "no charge under 1.5 blocks");

        owner.field_6017 = 2.0F;
        apply(charged, owner, mace, class_1304.field_6173, victim);
        // At 2.0 the ready_to_dash flag is set in the component's tag and a sound is played.
        assertTrue(mace.method_57824(class_9334.field_49628).method_57461().method_10577("refinedcombat:ready_to_dash"));
        assertEquals(class_3417.field_47724, game.world.sounds.getLast().sound());

        apply(dash, owner, mace, class_1304.field_6173, owner);
        // The charge alone does not dash; the owner must also be sneaking, set through
        // method_5660.
        assertEquals(class_243.field_1353, owner.method_18798(), "no dash without sneaking");

        owner.method_5660(true);
        owner.method_36456(-90); // looking along +X
        apply(dash, owner, mace, class_1304.field_6173, owner);
        // A yaw of -90 gives a 1.5 dash along +X with no vertical part.
        assertEquals(1.5, owner.method_18798().field_1352, 1e-9);
        assertEquals(0, owner.method_18798().field_1351, 1e-9);
        assertEquals(class_2398.field_49139, game.world.particles.getLast().type());
        assertEquals(class_3417.field_47196, game.world.sounds.getLast().sound());
        // The dash clears the flag, so the mace must be charged again by another attack.
        assertFalse(mace.method_57824(class_9334.field_49628).method_57461().method_10577("refinedcombat:ready_to_dash"));

        owner.method_18799(class_243.field_1353);
        // Velocity is reset first so that any new dash would show; none comes from the spent
        // charge.
        apply(dash, owner, mace, class_1304.field_6173, owner);
        assertEquals(class_243.field_1353, owner.method_18798(), "one dash per charge");
    }

    @Test
    void snowFreezesByWholeBlocksFallenWithAMaceElseBy120() {
        class_9721 snow = effect(ModEnchantments.SNOW_EFFECT, "post_attack");
        class_3222 owner = game.player("Owner");
        class_1309 victim = game.mob("zombie");
        // Starts the victim at 10; a field_6017 of 2.7 counts as 2 whole blocks and adds 80,
        // giving 90.
        victim.method_32317(10);
        owner.field_6017 = 2.7F;
        owner.method_5673(class_1304.field_6173, new class_1799(class_1802.field_49814));
        apply(snow, owner, owner.method_6047(), class_1304.field_6173, victim);
        assertEquals(90, victim.method_32312());
        owner.method_5673(class_1304.field_6173, new class_1799(class_1802.field_22022));
        apply(snow, owner, owner.method_6047(), class_1304.field_6173, victim);
        // Without the mace the fixed 120 is added: 90 plus 120 gives 210.
        assertEquals(210, victim.method_32312());
    }

    @Test
    void lockedInAdvancesThePlayersItemCooldownsOneExtraTick() {
        class_3222 player = game.player("Player");
        player.method_7357().method_7906(class_1802.field_8255, 10);
        apply(effect(ModEnchantments.LOCKED_IN_EFFECT, "tick"), player, new class_1799(class_1802.field_8833), class_1304.field_6169, player);
        // One application takes a 10-tick cooldown down to 9 remaining.
        assertEquals(List.of(9), cooldownTicks(player.method_7357(), class_1802.field_8255));
    }

    @Test
    void slipstreamChargesUpTo90WhileClosingOnAFleeingTargetInItsConeElseDecaysToZero() {
        class_9721 slipstream = effect(ModEnchantments.SLIPSTREAM_EFFECT, "tick");
        class_3222 player = game.player("Runner");
        player.method_5814(0, 64, 0); // facing +Z
        class_1799 boots = new class_1799(class_1802.field_8833);
        // The boots' own modifier sits in slot field_49220, so the check below can tell it apart
        // from the one the effect writes.
        class_1322 armor = new class_1322(class_2960.method_60656("armor"), 2, class_1322.class_1323.field_6328);
        boots.method_57379(class_9334.field_49636, class_9285.method_57480().method_57487(class_5134.field_23724, armor, class_9274.field_49220).method_57486());
        var charge = myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(player);
        class_1309 target = game.mob("zombie");
        // The id the slipstream effect gives its speed modifier.
        class_2960 id = class_2960.method_60655("refinedcombat", "slipstream_movement_speed");

        // {target x, target z, target speed along +Z, player's step along +Z, charge before, charge after}
        double[][] cases = {
                {0, 5, 0.3, 0.5, 0, 1}, {0, 5, 0.3, 0.5, 89, 90}, {0, 5, 0.3, 0.5, 90, 90},
                {5, 5, 0.3, 0.5, 5, 4}, {0, 5, 0.3, 0, 5, 4}, {0, 5, 0, 0.5, 5, 4},
                {0, 5, -0.3, 0.5, 5, 4}, {0, 11.5, 0.3, 0.5, 5, 4}, {5, 5, 0.3, 0.5, 0, 0}};
        // The player stands at the origin and its last position is set c[3] behind along Z, so it
        // has just stepped c[3] toward the target.
        for (double[] c : cases) {
            target.method_5814(c[0], 64, c[1]);
            target.method_18800(0, 0, c[2]);
            ((LastPositionHolder) player).setMyLastPos(0, 64, -c[3]);
            charge.setCharge((int) c[4]);
            apply(slipstream, player, boots, class_1304.field_6166, player);
            // The charge rises by 1 up to a cap of 90 only when the target is in the cone, within
            // range, moving away and being closed on; otherwise it decays by 1, never below 0.
            assertEquals((int) c[5], charge.getCharge(), java.util.Arrays.toString(c));
        }
        // The last charge change wrote the speed modifier to the boots, one entry, replaced each time,
        // beside the boots' own modifier in its own slot.
        List<class_9285.class_9287> modifiers = boots.method_57824(class_9334.field_49636).comp_2393();
        // One boots entry plus one speed entry; repeated writes replace the speed entry rather
        // than adding more.
        assertEquals(2, modifiers.size());
        assertEquals(List.of(armor, class_9274.field_49220), List.of(modifiers.getFirst().comp_2396(), modifiers.getFirst().comp_2397()));
        assertEquals(id, modifiers.getLast().comp_2396().comp_2447());
        assertEquals(class_5134.field_23719, modifiers.getLast().comp_2395());
        // The value is charge divided by 1000; the last change was 5 to 4 in the 11.5 case, giving
        // 0.004, since the final case stays at 0.
        assertEquals(4 / 1000.0, modifiers.getLast().comp_2396().value(), 1e-6);
    }
}
