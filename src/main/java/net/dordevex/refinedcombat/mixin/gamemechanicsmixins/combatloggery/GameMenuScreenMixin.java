/*
 * Locks the pause screen's disconnect button while RefinedCombatClient.remainingTicks is positive
 * and shows the seconds left after its label. After initWidgets, the button is found by its text
 * and its label is saved. Right after that search and on every tick, the button is then either
 * disabled with a countdown or restored with the saved label.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import net.dordevex.refinedcombat.RefinedCombatClient;
import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {

    /**
     * Null when no button's text matched; the updates then do nothing.
     */
    @Unique private class_4185 refinedcombat$disconnectButton;
    /**
     * Saved label, so the countdown suffix is built onto it fresh each tick instead of piling onto
     * the last suffix.
     */
    @Unique private class_2561 refinedcombat$disconnectLabel;

    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "initWidgets", at = @At("TAIL"))
    private void refinedcombat$findDisconnectButton(CallbackInfo ci) {
        // Reset before searching so that new widgets with no match do not leave a stale button
        // reference.
        refinedcombat$disconnectButton = null;
        for (class_364 element : this.method_25396()) {
            if (element instanceof class_4185 button) {
                // Matches lower-cased text containing "disconnect" or "save and quit"; the first
                // match wins.
                String text = button.method_25369().getString().toLowerCase();
                if (text.contains("disconnect") || text.contains("save and quit")) {
                    refinedcombat$disconnectButton = button;
                    refinedcombat$disconnectLabel = button.method_25369();
                    break;
                }
            }
        }
        refinedcombat$updateDisconnectButton();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void refinedcombat$updatePauseMenuCombatLog(CallbackInfo ci) {
        refinedcombat$updateDisconnectButton();
    }

    @Unique
    private void refinedcombat$updateDisconnectButton() {
        if (refinedcombat$disconnectButton == null) {
            return;
        }

        if (RefinedCombatClient.remainingTicks > 0) {
            // Converts ticks to seconds at 20 ticks per second; for example, 40 ticks give 2.0
            // before method_15386 turns the value into an int.
            int seconds = class_3532.method_15386(RefinedCombatClient.remainingTicks / 20.0f);
            // field_22763 is set false here and true in the else branch, so this state follows the
            // timer on each update.
            refinedcombat$disconnectButton.field_22763 = false;
            refinedcombat$disconnectButton.method_25355(
                    refinedcombat$disconnectLabel.method_27661().method_10852(class_2561.method_43470(" (" + seconds + ")"))
            );
        } else {
            refinedcombat$disconnectButton.field_22763 = true;
            refinedcombat$disconnectButton.method_25355(refinedcombat$disconnectLabel);
        }
    }
}
