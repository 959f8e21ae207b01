/*
 * Tests the rebirth effect ending in totem sickness on players from TestGame. Removing rebirth
 * queues a task on the server rather than applying sickness at once, so each test runs the
 * server's queued tasks with method_3748 before checking. The sickness length depends on the
 * rebirth length and on the enchantment on the field_6174 slot.
 */
package net.dordevex.refinedcombat.effect.custom;

import static org.junit.jupiter.api.Assertions.*;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.effect.ModEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Rebirth ending in totem sickness, run through the player's effects and the server's task queue. */
class RebirthTest {
    /**
     * A fresh game per test, so queued server tasks from another test do not carry over.
     */
    private final TestGame game = new TestGame();

    /**
     * Adds rebirth with the given duration and removes it at once, which ends the effect.
     */
    private void endRebirth(class_3222 player, int duration) {
        player.method_6092(new class_1293(ModEffects.REBIRTH, duration, 0));
        player.method_6016(ModEffects.REBIRTH);
    }

    @Test
    void rebirthEndsInSicknessForTwiceItsLengthOrTheSameWithAnExtendedChest() {
        class_3222 plain = game.player("Plain");
        endRebirth(plain, 600);
        // Right after removal nothing is applied yet; sickness waits for the queued task.
        assertFalse(plain.method_6059(ModEffects.TOTEM_SICKNESS), "given on the server's next tick");
        game.server.method_3748(() -> true);
        // 600 ticks of rebirth give 1200 of sickness, twice its length.
        assertEquals(1200, plain.method_6112(ModEffects.TOTEM_SICKNESS).method_5584());

        class_3222 extended = game.player("Extended");
        // The field_8833 stack with EXTENDED_EFFECT in slot field_6174 changes the rule: 300 ticks
        // of rebirth give 300 of sickness, not 600.
        extended.method_5673(class_1304.field_6174, TestGame.enchanted(class_1802.field_8833, ModEnchantments.EXTENDED_EFFECT, 1));
        endRebirth(extended, 300);
        game.server.method_3748(() -> true);
        assertEquals(300, extended.method_6112(ModEffects.TOTEM_SICKNESS).method_5584());
    }

    @Test
    void overlappingRebirthsEachEndInTheirOwnSickness() {
        class_3222 first = game.player("First");
        class_3222 second = game.player("Second");
        first.method_6092(new class_1293(ModEffects.REBIRTH, 600, 0));
        second.method_6092(new class_1293(ModEffects.REBIRTH, 300, 0));
        // Only the first player's rebirth is removed; the second keeps its effect.
        first.method_6016(ModEffects.REBIRTH);
        // A rebirth given after the removal is queued changes nothing for it.
        game.player("Third").method_6092(new class_1293(ModEffects.REBIRTH, 100, 0));
        game.server.method_3748(() -> true);
        // The first player gets 1200, twice its own 600, not a value based on the second's 300 or
        // the third's 100.
        assertEquals(1200, first.method_6112(ModEffects.TOTEM_SICKNESS).method_5584());
        // The second player's rebirth never ended, so it gets no sickness.
        assertFalse(second.method_6059(ModEffects.TOTEM_SICKNESS));
    }
}
