/*
 * Injects at the start of the ender pearl's collision handler. When the pearl's owner is a living
 * entity that has QUANTUM_LOCKED, it plays a sound at the owner's position and cancels the rest of
 * the handler. If the owner is missing, not living or not locked, the collision runs as usual.
 */
package net.dordevex.refinedcombat.mixin.effectmixins.QuantomLocked;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1684;
import net.minecraft.class_239;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1684.class)
public abstract class EnderpearlMixin {

    @Inject(method = "onCollision", at = @At("HEAD"), cancellable = true)
    private void refinedcombat$cancelPearlTeleport(class_239 hitResult, CallbackInfo ci) {
        // The double cast lets this mixin class, which the compiler sees as unrelated, be used as
        // the pearl it is merged into.
        class_1684 pearl = (class_1684)(Object)this;
        class_1297 owner = pearl.method_24921();

        // Only cancel if the owner is Quantum Locked
        if (owner instanceof class_1309 living && living.method_6059(ModEffects.QUANTUM_LOCKED)) {
            living.method_37908().method_54762(
                    null,
                    living.method_23317(), living.method_23318(), living.method_23321(),
                    class_3417.field_46945,
                    class_3419.field_15248
            );

            ci.cancel(); // Prevent teleport
        }
    }
}
