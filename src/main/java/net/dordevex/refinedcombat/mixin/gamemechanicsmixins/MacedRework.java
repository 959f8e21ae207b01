/*
 * Hooks attack of class_1657 for players holding a class_9362 item. An attack is cancelled while
 * the cooldown for field_49814 is running. When an attack reaches the damage call with field_6017
 * at least 1.5, the player's MACED_COMPONENT flag is set. The damage amount itself passes through
 * unchanged.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import com.llamalad7.mixinextras.sugar.Local;

import net.dordevex.refinedcombat.components.component;
import net.dordevex.refinedcombat.components.myComponents;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_1657.class, priority = 1001)
public class MacedRework {

    @Unique
    private float attackCooldown = 0;

    @Unique
    private MacedRework instanse;

    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    private void cancelAttackOnMaceCooldown(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        // Checks the item type of the stack from method_6047. Other items attack normally even
        // while that cooldown runs.
        if (player.method_6047().method_7909() instanceof class_9362) {
            if (player.method_7357().method_7904(class_1802.field_49814)) {
                ci.cancel();
            }
        }
    }


    /**
     * Used only to run code at the point where damage is applied. It runs only when attack reaches
     * that call, so never after the HEAD cancel above.
     */
    @ModifyArg(
            method = "attack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"),
            index = 1 // Second argument (damage amount)
    )
    private float modifyDamage(float amount, @Local(argsOnly = true) class_1297 target) {
        class_1657 player = (class_1657) (Object) this;

        if (player.method_6047().method_7909() instanceof class_9362) {
            // Below 1.5 the component is left as it was. Nothing here sets it back to false.
            if (player.field_6017 >= 1.5) {
                component.MacedCooldownComponent component = myComponents.MACED_COMPONENT.get(player);
                component.setMacedCooldown(true);
            }

        }

        return amount;
    }
}
