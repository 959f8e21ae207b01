/*
 * Tests the mod's CCA components on players made through TestGame. The first test checks which
 * keys attach to a player and a mob, then writes six values to NBT and reads them back into a
 * second player. The sync test advances the world's time and checks that only the client's own
 * player sets RefinedCombatClient.remainingTicks. The attack list test checks the 100-tick age
 * limit and the removal of dead entries.
 */
package net.dordevex.refinedcombat.components;

import static org.junit.jupiter.api.Assertions.*;

import net.dordevex.refinedcombat.RefinedCombatClient;
import net.dordevex.refinedcombat.TestGame;
import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;

class ComponentsTest {
    /**
     * A fresh game per test instance, so component state and world time start anew for each test.
     */
    private final TestGame game = new TestGame();

    @Test
    void playerComponentsAttachAndSurviveNbt() {
        class_3222 player = game.player("Saved");
        // Exactly 7 registered component keys must attach to a player.
        assertEquals(7, ComponentRegistry.stream().filter(key -> key.maybeGet(player).isPresent()).count());
        // The combo component must not attach to a non-player mob.
        assertTrue(myComponents.COMBO_COMPONENT.maybeGet(game.mob("zombie")).isEmpty());

        myComponents.COMBO_COMPONENT.get(player).setCombo(5);
        myComponents.LASTHIT_COMPONENT.get(player).setLastHit(33);
        myComponents.HOTSHOT_COMPONENT.get(player).setHotShot(2);
        myComponents.MACED_COMPONENT.get(player).setMacedCooldown(true);
        myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(player).setCharge(40);
        myComponents.COMBAT_TIMER_COMPONENT.get(player).SetCombatTimer(1234L);
        // The tag is filled from "Saved" and read into "Loaded", so the values below can only come
        // from the NBT round trip.
        class_2487 tag = new class_2487();
        ComponentRegistry.writeToNbt(player, tag, Launcher.REGISTRIES);

        class_3222 loaded = game.player("Loaded");
        ComponentRegistry.readFromNbt(loaded, tag, Launcher.REGISTRIES);
        assertEquals(5, myComponents.COMBO_COMPONENT.get(loaded).getCombo());
        assertEquals(33, myComponents.LASTHIT_COMPONENT.get(loaded).getLastHit());
        assertEquals(2, myComponents.HOTSHOT_COMPONENT.get(loaded).getHotShot());
        assertTrue(myComponents.MACED_COMPONENT.get(loaded).getMacedCooldown());
        assertEquals(40, myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(loaded).getCharge());
        assertEquals(1234L, myComponents.COMBAT_TIMER_COMPONENT.get(loaded).getCombatTimer());
    }

    @Test
    void combatTimerSyncSetsTheLocalClientsRemainingTicks() {
        class_3222 local = game.player("Local");
        class_3222 other = game.player("Other");
        // Binds a client to the local player only; the other player has none.
        game.client(local);
        myComponents.COMBAT_TIMER_COMPONENT.get(local).SetCombatTimer(1200);
        myComponents.COMBAT_TIMER_COMPONENT.get(other).SetCombatTimer(1300);
        while (game.world.method_8510() < 1150) game.world.method_18765(() -> true);

        myComponents.COMBAT_TIMER_COMPONENT.sync(local);
        // 1200 minus world time 1150 gives the 50 remaining ticks.
        assertEquals(50, RefinedCombatClient.remainingTicks);
        myComponents.COMBAT_TIMER_COMPONENT.sync(other);
        // Syncing another player's timer must leave the local client's value at 50.
        assertEquals(50, RefinedCombatClient.remainingTicks);

        while (game.world.method_8510() < 1250) game.world.method_18765(() -> true);
        myComponents.COMBAT_TIMER_COMPONENT.sync(local);
        // At world time 1250 the timer set to 1200 is past, and the value clamps to 0 rather than
        // becoming -50.
        assertEquals(0, RefinedCombatClient.remainingTicks);
    }

    /**
     * Entries added at time 1000 are kept at check time 1100, which is 100 ticks later, and
     * dropped at 1101.
     */
    @Test
    void attackListDropsEntriesOlderThan100TicksAndDeadOnes() {
        component.AttackListComponent list = myComponents.ATTACKING_LIST_COMPONENT.get(game.player("Player"));
        class_1309 old = game.mob("zombie");
        list.addAttacking(old, 1000);
        list.checkAttackingList(1100);
        assertEquals(1, list.getAttacking());
        list.checkAttackingList(1101);
        assertEquals(0, list.getAttacking());

        class_1309 dead = game.mob("skeleton");
        list.addAttacking(game.mob("creeper"), 1100);
        list.addAttacking(dead, 1100);
        // Removing the skeleton before the check makes it drop regardless of age, leaving only the
        // creeper.
        dead.method_5650(class_1297.class_5529.field_26998);
        list.checkAttackingList(1100);
        assertEquals(1, list.getAttacking());
    }
}
