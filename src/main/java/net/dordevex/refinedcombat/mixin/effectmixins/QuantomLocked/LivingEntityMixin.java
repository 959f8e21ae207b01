/*
 * Adds two QUANTUM_LOCKED hooks to living entities. A locked entity's teleport calls are cancelled
 * at their start. Any damage whose attacker entity is a class_1559 locks the target for 200 ticks,
 * on the server side only.
 */
package net.dordevex.refinedcombat.mixin.effectmixins.QuantomLocked;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1559;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "Lnet/minecraft/entity/LivingEntity;teleport(DDDZ)Z", at = @At("HEAD"), cancellable = true)
    private void notp(double x, double y, double z, boolean particleEffects, CallbackInfoReturnable<Boolean> cir){
        class_1297 entity = (class_1297) (Object) this;

        if(entity instanceof class_1309 livingEntity) {
            if(livingEntity.method_6059(ModEffects.QUANTUM_LOCKED)) {
                // Cancelling at HEAD skips the whole teleport body, so the entity stays where it
                // is.
                cir.cancel();
            }
        }
    }

    @Inject(method = "damage", at = @At("HEAD"))
    private void refinedcombat$onEndermiteAttack(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1297 attacker = source.method_5529();
        // This runs before the damage body, so the effect is added whatever the damage call goes
        // on to decide; the field_9236 check keeps it off the client.
        if (!((class_1309)(Object)this).method_37908().field_9236 && attacker instanceof class_1559) {
            class_1309 target = (class_1309)(Object)this;
            target.method_6092(new class_1293(ModEffects.QUANTUM_LOCKED, 200)); // 10s
        }
    }
}
