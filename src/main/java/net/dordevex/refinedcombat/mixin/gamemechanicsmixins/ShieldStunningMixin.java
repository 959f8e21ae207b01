package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1657.class, priority = 1001)
public class ShieldStunningMixin {

    /**
     * At TAIL, this runs only where damage reaches its final return; earlier returns skip it.
     */
    @Inject(method = "damage", at = @At("TAIL"))
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 chestStack = player.method_6118(class_1304.field_6174);

        // Everything here needs a field_8833 stack in the field_6174 slot; any other item only
        // reaches the shield check below.
        if (chestStack.method_31574(class_1802.field_8833)) {
            int powerLevel = class_1890.method_8225(player.method_37908().method_30349().method_46762(class_7924.field_41265)
                    .method_46747(ModEnchantments.STURDY_EFFECT), chestStack);

            if (powerLevel > 0) {
                // A null attacker also passes the self check below, so damage with no attacker
                // counts as a hit.
                class_1297 attacker = source.method_5529();

                // Ignore damage caused by the player themselves
                if (attacker != player) {

                    // Elytra behavior
                    if (source.method_49708(class_8111.field_42346)) {
                        // Only if actually flying
                        if (player.method_6128()) {
                            // Only wall impacts faster than 1.5 per tick apply the 100-tick
                            // cooldown; slower ones are ignored.
                            double speed = player.method_18798().method_1033();
                            if (speed > 1.5) {
                                player.method_7357().method_7906(class_1802.field_8833, 100);
                                player.method_23670();
                            }
                        }
                    } else {
                        // Any other damage applies the cooldown
                        player.method_7357().method_7906(class_1802.field_8833, 100);
                        player.method_23670();
                    }
                }

            } else {
                // No sturdy enchant — apply cooldown on any hit
                player.method_7357().method_7906(class_1802.field_8833, 100);
                player.method_23670();
            }
        }

        // While the shield cooldown is at its start, reset the hurt timers
        if (player.method_7357().method_7905(class_1802.field_8255, 0) == 1.0f) {
            player.field_6008 = 0;
            player.field_6235 = 0;
        }
    }


    @Inject(method = "checkFallFlying", at = @At("HEAD"), cancellable = true)
    private void refinedcombat$preventElytraFlightIfCooldown(CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657)(Object)this;

        // While field_8833 is cooling down, checkFallFlying reports false and its own check never
        // runs.
        if (player.method_7357().method_7904(class_1802.field_8833)) {
            cir.setReturnValue(false); // Force can't fly
            cir.cancel(); // Skip normal check
        }
    }
}
