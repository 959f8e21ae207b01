/*
 * Cancels addPowderSnowSlowIfNeeded before any of its body runs whenever method_6059 returns true
 * for ModEffects.FROST_RESISTANCE; otherwise the method continues unchanged.
 */
package net.dordevex.refinedcombat.mixin.effectmixins.frostResistance;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class FrostResistance {


    /**
     * Shadowed so the injector can call this instance's own method_6059, passing the effect holder
     * whose boolean result decides the cancel.
     */
    @Shadow
    public abstract boolean method_6059(class_6880<class_1291> effect);

    @Inject(method = "addPowderSnowSlowIfNeeded", at = @At("HEAD"), cancellable = true)
    private void cancelSnowSlow(CallbackInfo ci) {
        if (this.method_6059(ModEffects.FROST_RESISTANCE)) {
            ci.cancel();
        }
    }
}
