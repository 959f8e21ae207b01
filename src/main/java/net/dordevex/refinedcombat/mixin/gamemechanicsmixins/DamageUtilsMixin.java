/*
 * Replaces getInflictedDamage of class_1280 with a linear armor formula. It cancels at HEAD, so
 * the vanilla calculation never runs.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1280;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1280.class)
public class DamageUtilsMixin {

    @Inject(method = "getInflictedDamage", at = @At("HEAD"), cancellable = true)
    private static void refinedcombat$customProtectionFormula(float damage, float armor, CallbackInfoReturnable<Float> cir) {
        float clampedArmor = class_3532.method_15363(armor, 0.0F, 20.0F);
        // Each point of armor above 20 adds a quarter point of protection. The bonus is capped at
        // 2, which is reached at 28 armor.
        float extraBonus = class_3532.method_15363((armor - 20.0F) / 4.0F, 0.0F, 2.0F);
        float totalProtection = clampedArmor + extraBonus;

        // For example, armor 24 gives 20 + 1 = 21, so 10 damage becomes 1.6. The maximum of 22
        // leaves 12% of the damage, and negative armor leaves all of it.
        float result = damage * (1.0F - (totalProtection) / 25.0F);
        cir.setReturnValue(result);
    }
}
