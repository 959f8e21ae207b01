/*
 * JUnit tests that drive the mod's handlers by calling Fabric event invokers directly against a
 * TestGame world and server, then checking components, item stacks, dropped items and recorded
 * particle spawns. Helpers build modifiers, list dropped stacks, fire a death, count combo-break
 * records and start a server tick. JUnit makes a new instance for each test method, so every test
 * gets a fresh TestGame. The one test that rewrites a shared item's default components restores
 * them in finally.
 */
package net.dordevex.refinedcombat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dordevex.refinedcombat.attribute.ModEntityAttributes;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.item.ModItems;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.dordevex.refinedcombat.util.ModConfig;
import net.dordevex.refinedcombat.util.slipstream.LastPositionHolder;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class EventsTest {
    private final TestGame game = new TestGame();

    /**
     * Builds a modifier with id minecraft:<id> and operation field_6328. Tests compare these by
     * equality with what the handlers leave on a stack.
     */
    private static class_1322 modifier(String id, double amount) {
        return new class_1322(class_2960.method_60656(id), amount, class_1322.class_1323.field_6328);
    }

    private List<class_1799> drops() {
        // The box spans 1e6 in every direction so every item entity in the test world counts.
        // Tests index into the list, so they rely on the order method_8390 returns.
        return game.world.method_8390(class_1542.class, new class_238(-1e6, -1e6, -1e6, 1e6, 1e6, 1e6), e -> true)
                .stream().map(class_1542::method_6983).toList();
    }

    private void kill(class_1309 victim, class_1309 killer) {
        // The damage source gets a null first argument and the killer in both entity positions,
        // then AFTER_DEATH fires as if the victim had just died.
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(victim, new class_1282(null, killer, killer));
    }

    private long comboBreaks() {
        // Counts spawn records, not single particles; a combo break is one record with count 10.
        return game.world.particles.stream().filter(p -> p.type() == ModParticles.COMBO_BREAK_PARTICLE).count();
    }

    private void startTick() {
        // Combo timeouts and footprints, tested below, run on this start-of-tick event.
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(game.server);
    }

    @Test
    void netheriteWeaponsGetTrueKnockbackNextToTheirModifiers() {
        // Each of these five items must carry a TRUE_KNOCKBACK entry of value 1 in field_49636,
        // while field_49814 must have no such component at all.
        for (class_1792 item : List.of(class_1802.field_22022, class_1802.field_22023, class_1802.field_22024, class_1802.field_22025, class_1802.field_22026)) {
            List<class_9285.class_9287> entries = item.method_57347().method_57829(class_9334.field_49636).comp_2393();
            assertTrue(entries.stream().anyMatch(e -> e.comp_2395() == ModEntityAttributes.TRUE_KNOCKBACK && e.comp_2396().value() == 1), item.toString());
        }
        assertNull(class_1802.field_49814.method_57347().method_57829(class_9334.field_49636));

        // The item's own modifiers stay beside the added one.
        class_1792 sword = class_1802.field_22022;
        // field_49263 belongs to the shared item object, so it is saved here and put back in
        // finally. Without that, later tests would see the replaced components.
        class_9323 saved = sword.field_49263;
        class_1322 damage = modifier("base_attack_damage", 7);
        sword.field_49263 = class_9323.method_57827().method_57840(class_9334.field_49636,
                class_9285.method_57480().method_57487(class_5134.field_23721, damage, class_9274.field_49217).method_57486()).method_57838();
        try {
            class_9323.class_9324 builder = class_9323.method_57827().method_57839(sword.field_49263);
            // Imitates the MODIFY context: the listener's predicate is tested against the sword,
            // and on a match its consumer edits builder.
            DefaultItemComponentEvents.MODIFY.invoker().modify((predicate, consumer) -> {
                if (predicate.test(sword)) consumer.accept(builder, sword);
            });
            List<class_9285.class_9287> entries = builder.method_57838().method_57829(class_9334.field_49636).comp_2393();
            // Two entries in order: the damage modifier that was already there, then
            // TRUE_KNOCKBACK added after it.
            assertEquals(2, entries.size());
            assertEquals(damage, entries.get(0).comp_2396());
            assertSame(ModEntityAttributes.TRUE_KNOCKBACK, entries.get(1).comp_2395());
        } finally {
            sword.field_49263 = saved;
        }
    }

    @Test
    void mementoDropsTheHeadOnlyForAMainHandEnchantedKiller() {
        class_3222 killer = game.player("Killer");
        killer.method_5673(class_1304.field_6173, new class_1799(class_1802.field_22022));
        killer.method_5673(class_1304.field_6171, TestGame.enchanted(class_1802.field_22022, ModEnchantments.MOMENTO_EFFECT, 1));
        kill(game.mob("zombie"), killer);
        // With the enchanted stack only in field_6171, nothing drops; the head appears once the
        // same stack is in field_6173.
        assertEquals(List.of(), drops());

        killer.method_5673(class_1304.field_6173, TestGame.enchanted(class_1802.field_22022, ModEnchantments.MOMENTO_EFFECT, 1));
        kill(game.mob("zombie"), killer);
        assertEquals(List.of(item("zombie_head")), drops().stream().map(class_1799::method_7909).toList());
    }

    @Test
    void mementoEntriesMapTheFirstFieldToTheLast() {
        class_3222 killer = game.player("Killer");
        killer.method_5673(class_1304.field_6173, TestGame.enchanted(class_1802.field_22022, ModEnchantments.MOMENTO_EFFECT, 1));
        class_3222 victim = game.player("Victim");
        kill(victim, killer);
        kill(game.mob("skeleton"), killer);
        List<class_1799> drops = drops();
        assertEquals(2, drops.size());
        assertEquals(item("player_head"), drops.get(0).method_7909());
        // A player victim's head carries that victim's profile from method_7334 in field_49617,
        // while a mob skull has none.
        assertEquals(new class_9296(victim.method_7334()), drops.get(0).method_57824(class_9334.field_49617));
        assertEquals(item("skeleton_skull"), drops.get(1).method_7909());
        assertNull(drops.get(1).method_57824(class_9334.field_49617));

        // An unknown entity id would fall back to the registry's default, the pig.
        kill(game.mob("pig"), killer);
        // Still two drops, so killing a pig added no head.
        assertEquals(2, drops().size());
        kill(game.mob("ender_dragon"), killer);
        // The dragon head lands third, after the two earlier drops.
        assertEquals(item("dragon_head"), drops().get(2).method_7909());
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60656(id));
    }

    @Test
    void hittingAComboingPlayerBreaksTheCombo() {
        class_3222 attacker = game.player("Attacker");
        class_3222 target = game.player("Target");
        // At (4, 64, 2) the break record is expected one block higher, at y 65, with count 10.
        target.method_5814(4, 64, 2);
        myComponents.COMBO_COMPONENT.get(target).setCombo(3);
        myComponents.LASTHIT_COMPONENT.get(attacker).setLastHit(50);

        // Returns field_5811 for every hit here. The combo, the attacker's last-hit counter and
        // the particles change as side effects.
        assertEquals(class_1269.field_5811, AttackEntityCallback.EVENT.invoker().interact(attacker, game.world, class_1268.field_5808, target, null));
        assertEquals(0, myComponents.COMBO_COMPONENT.get(target).getCombo());
        assertEquals(0, myComponents.LASTHIT_COMPONENT.get(attacker).getLastHit());
        class_1937.Particle particle = game.world.particles.getFirst();
        assertEquals(List.of(ModParticles.COMBO_BREAK_PARTICLE, 4.0, 65.0, 2.0, 10), List.of(particle.type(), particle.x(), particle.y(), particle.z(), particle.count()));

        // No combo, no break.
        AttackEntityCallback.EVENT.invoker().interact(attacker, game.world, class_1268.field_5808, target, null);
        // Still one break record, because the second hit found combo 0.
        assertEquals(1, comboBreaks());

        // A target whose combo has outlived its timeout also loses the extra speed of its frenzy weapon.
        class_1322 fast = modifier("fast", 1);
        class_1799 frenzy = TestGame.enchanted(class_1802.field_22022, ModEnchantments.FRENZY_EFFECT, 1);
        frenzy.method_57379(class_9334.field_49636, class_9285.method_57480().method_57487(class_5134.field_23723, fast, class_9274.field_49217)
                .method_57487(class_5134.field_23723, modifier("faster", 2), class_9274.field_49217).method_57486());
        target.method_31548().field_7547.set(0, frenzy);
        myComponents.COMBO_COMPONENT.get(target).setCombo(3);
        // By the timeout rule tested below, combo 3 expires at max(20, 160 - 5 * 3) = 145, so
        // lastHit 145 is already past the window.
        myComponents.LASTHIT_COMPONENT.get(target).setLastHit(145);
        AttackEntityCallback.EVENT.invoker().interact(attacker, game.world, class_1268.field_5808, target, null);
        assertEquals(0, myComponents.COMBO_COMPONENT.get(target).getCombo());
        // The frenzy stack in slot 0 keeps only its first speed modifier, fast.
        assertEquals(List.of(fast), frenzy.method_57824(class_9334.field_49636).comp_2393().stream().map(class_9285.class_9287::comp_2396).toList());
    }

    @Test
    void endermiteTurnsOneHeldArrowIntoAQuantumArrow() {
        class_3222 player = game.player("Player");
        class_1799 arrows = new class_1799(class_1802.field_8107, 5);
        player.method_5673(class_1304.field_6173, arrows);
        class_1559 endermite = new class_1559(null, game.world);
        game.world.method_8649(endermite);
        class_3966 hit = new class_3966(endermite);

        // Returns field_5811 and uses no arrow when the hand is field_5810 or the hit result is
        // null.
        assertEquals(class_1269.field_5811, UseEntityCallback.EVENT.invoker().interact(player, game.world, class_1268.field_5810, endermite, hit));
        assertEquals(class_1269.field_5811, UseEntityCallback.EVENT.invoker().interact(player, game.world, class_1268.field_5808, endermite, null));
        assertEquals(5, arrows.method_7947());

        // Only main hand with a hit result gives field_5812. It takes one arrow from the five and
        // puts exactly one QUANTUM_ARROW in the main inventory list.
        assertEquals(class_1269.field_5812, UseEntityCallback.EVENT.invoker().interact(player, game.world, class_1268.field_5808, endermite, hit));
        assertEquals(4, arrows.method_7947());
        assertEquals(1, player.method_31548().field_7547.stream().filter(s -> s.method_31574(ModItems.QUANTUM_ARROW)).count());
    }

    @Test
    void macedPlayerGetsTheMaceCooldownOnLanding() {
        class_3222 flying = game.player("Flying");
        myComponents.MACED_COMPONENT.get(flying).setMacedCooldown(true);
        class_3222 landed = game.player("Landed");
        // Only Landed is on the ground, so Flying keeps its flag and gets no cooldown.
        landed.method_24830(true);
        myComponents.MACED_COMPONENT.get(landed).setMacedCooldown(true);

        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(game.server);

        assertFalse(flying.method_7357().method_7904(class_1802.field_49814));
        assertTrue(myComponents.MACED_COMPONENT.get(flying).getMacedCooldown());
        assertFalse(myComponents.MACED_COMPONENT.get(landed).getMacedCooldown());
        class_1796 cooldowns = landed.method_7357();
        // After ModConfig.maceCooldownTicks - 1 updates the mace is still cooling, and one more
        // update clears it, so the cooldown lasts exactly that many updates.
        for (int i = 1; i < ModConfig.maceCooldownTicks; i++) cooldowns.method_7903();
        assertTrue(cooldowns.method_7904(class_1802.field_49814));
        cooldowns.method_7903();
        assertFalse(cooldowns.method_7904(class_1802.field_49814));
    }

    @Test
    void walkingLeavesAlternatingFootprintsEverySixthTick() {
        class_3222 still = game.player("Still");
        still.method_24830(true);
        startTick();
        // A still player adds no footprint records.
        assertTrue(game.world.particles.isEmpty());

        class_3222 walker = game.player("Walker");
        walker.method_5814(10, 64, 10);
        walker.method_24830(true);
        List<class_1937.Particle> steps = game.world.particles;
        for (int tick = 1; tick <= 7; tick++) {
            // field_5973 is set to 1.5 before every tick. The first print comes on tick 1 and the
            // second only on tick 7, six ticks later.
            walker.field_5973 = 1.5F;
            startTick();
            assertEquals(tick < 7 ? 1 : 2, steps.size(), "tick " + tick);
        }
        assertSame(ModParticles.FOOTSTEP_PARTICLE, steps.get(0).type());
        // Prints alternate 0.2 either side of the walker's x of 10 (9.8, then 10.2), at the same z
        // and y 64, one particle each.
        assertEquals(9.8, steps.get(0).x(), 1e-9);
        assertEquals(10.2, steps.get(1).x(), 1e-9);
        assertEquals(10, steps.get(0).z(), 1e-9);
        assertEquals(List.of(64.0, 1), List.of(steps.get(0).y(), steps.get(0).count()));
    }

    @Test
    void comboTimeoutStripsFrenzySpeed() {
        class_3222 player = game.player("Player");
        class_1322 damage = modifier("damage", 3), fast = modifier("fast", 1), faster = modifier("faster", 2);
        class_9285 modifiers = class_9285.method_57480().method_57487(class_5134.field_23721, damage, class_9274.field_49217)
                .method_57487(class_5134.field_23723, fast, class_9274.field_49217)
                .method_57487(class_5134.field_23723, faster, class_9274.field_49217).method_57486();
        class_1799 frenzy = TestGame.enchanted(class_1802.field_22022, ModEnchantments.FRENZY_EFFECT, 1);
        frenzy.method_57379(class_9334.field_49636, modifiers);
        class_1799 plain = new class_1799(class_1802.field_22022);
        plain.method_57379(class_9334.field_49636, modifiers);
        // The frenzy sword goes at index 3 of field_7547, and a plain sword with the same
        // modifiers object goes in field_7544.
        player.method_31548().field_7547.set(3, frenzy);
        player.method_31548().field_7544.set(0, plain);
        myComponents.COMBO_COMPONENT.get(player).setCombo(4);
        myComponents.LASTHIT_COMPONENT.get(player).setLastHit(140);

        // Combo 4 expires at 160 - 5 * 4 = 140, and lastHit is 140, so this tick breaks it.
        startTick();

        assertEquals(0, myComponents.COMBO_COMPONENT.get(player).getCombo());
        assertEquals(1, comboBreaks());
        // Only the last speed modifier, faster, is dropped; damage and fast keep their order and
        // their field_49217 slot.
        assertEquals(List.of(damage, fast), frenzy.method_57824(class_9334.field_49636).comp_2393().stream().map(class_9285.class_9287::comp_2396).toList());
        assertEquals(List.of(class_9274.field_49217, class_9274.field_49217), frenzy.method_57824(class_9334.field_49636).comp_2393().stream().map(class_9285.class_9287::comp_2397).toList());
        // The plain sword still holds the very same object, so stacks without frenzy are left
        // alone.
        assertSame(modifiers, plain.method_57824(class_9334.field_49636));
    }

    @Test
    void comboTimesOutAfterMax20Or160MinusFivePerCombo() {
        class_3222 player = game.player("Player");
        var combo = myComponents.COMBO_COMPONENT.get(player);
        var lastHit = myComponents.LASTHIT_COMPONENT.get(player);
        // Each case is {combo, lastHit, expected combo}. The combo breaks once lastHit reaches
        // max(20, 160 - 5 * combo); combo 4 gives 140, and combo 30 gives max(20, 10) = 20.
        int[][] cases = {{4, 139, 4}, {4, 140, 0}, {30, 19, 30}, {30, 20, 0}};
        for (int[] c : cases) {
            combo.setCombo(c[0]);
            lastHit.setLastHit(c[1]);
            startTick();
            assertEquals(c[2], combo.getCombo(), "combo " + c[0] + " lasthit " + c[1]);
            // Every tick adds one to lastHit whether or not the combo broke. Since 139 keeps the
            // combo and still ends at 140, the timeout check uses the value as it was set.
            assertEquals(c[1] + 1, lastHit.getLastHit());
        }
    }

    @Test
    void endOfTickKeepsThePlayersPosition() {
        class_3222 player = game.player("Player");
        player.method_5814(3.5, 70, -8.25);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(game.server);
        // The player object itself is cast, so the player class must implement LastPositionHolder
        // for this test to run.
        LastPositionHolder last = (LastPositionHolder) player;
        assertEquals(List.of(3.5, 70.0, -8.25), List.of(last.getMyLastX(), last.getMyLastY(), last.getMyLastZ()));
    }
}
