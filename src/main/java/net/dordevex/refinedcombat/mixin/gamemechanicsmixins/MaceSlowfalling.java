/*
 * Changes how the field_5906 effect works on class_1309. Inside tickMovement the entity is treated
 * as lacking that effect. handleFallDamage returns false without running its body whenever the
 * entity has it.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MaceSlowfalling {

    @Redirect(method = "tickMovement", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;hasStatusEffect(Lnet/minecraft/registry/entry/RegistryEntry;)Z"))
    private boolean ignoreSlowFallingInMovement(class_1309 instance, class_6880<class_1291> effect) {
        // Compares the registry entry by reference. Only this entry is hidden, and every other
        // effect queried in tickMovement is answered normally.
        if (effect == class_1294.field_5906) {
            return false;
        }
        return instance.method_6059(effect);
    }

    /**
     * Cancelling at HEAD skips all fall-damage handling for the entity rather than reducing the
     * amount.
     */
    @Inject(method = "handleFallDamage", at = @At("HEAD"), cancellable = true)
    private void cancelFallDamageWhileSlowFalling(float fallDistance, float damageMultiplier, class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;
        if (entity.method_6059(class_1294.field_5906)) {
            cir.setReturnValue(false);
        }
    }
}
