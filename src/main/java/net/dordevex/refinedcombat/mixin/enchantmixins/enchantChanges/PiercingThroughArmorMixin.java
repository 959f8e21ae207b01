/*
 * Weakens armor and the Protection enchantment against class_1665 projectiles whose method_7456()
 * is true and method_7447() is above 0. Their bypass fraction is 0.15 per method_7447 level,
 * capped at 0.60; class_1671 sources get 0.60 against Protection only. Protection is cut by
 * redirecting getProtectionAmount in modifyAppliedDamage. For armor, a head injection sets a flag
 * and multiplier that shrink getArmor results, and a return injection clears them. The return
 * value of applyArmorToDamage also gives back the bypass share of the damage that armor stopped.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.enchantChanges;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1671;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_3218;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class PiercingThroughArmorMixin {

    @Redirect(
            method = "modifyAppliedDamage",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/enchantment/EnchantmentHelper;getProtectionAmount(Lnet/minecraft/server/world/ServerWorld;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/entity/damage/DamageSource;)F"
            )
    )

    private float refinedcombat$modifyProtection(
            class_3218 world,
            class_1309 entity,
            class_1282 source
    ) {
        // Get vanilla’s calculated protection
        float vanilla = class_1890.method_8219(world, entity, source);

        // Look up the Protection enchantment
        class_7225.class_7226<class_1887> reg = world.method_30349().method_46762(class_7924.field_41265);
        // Only Protection levels are taken out of the vanilla total; any other part of that total
        // stays whole.
        class_6880.class_6883<class_1887> protection = reg.method_46747(class_1893.field_9111);
        int protLevels = 0;

        // Count how many protection levels on current armor
        for (class_1799 armor : entity.method_5661()) {
            // Summed over every stack from method_5661(), so four pieces at level 2 give 8.
            protLevels += class_1890.method_8225(protection, armor);
        }

        float protectionBypass = 0;

        if (source.method_5526() instanceof class_1665 piercingArrow) {
            if (piercingArrow.method_7456() && piercingArrow.method_7447() > 0) {
                protectionBypass = Math.min(piercingArrow.method_7447() * 0.15F, 0.60F);
            }
        }else if (source.method_5526() instanceof class_1671) {
            protectionBypass = 0.60F;
        }



        // Zero bypass, which covers every other source, keeps the vanilla value exactly.
        if (protectionBypass <= 0.0F) {
            return vanilla;
        }

        // Worked case: 8 levels and bypass 0.30 (method_7447 of 2) give 5.6, so a vanilla 8.0
        // becomes 8 - 8 + 5.6 = 5.6.
        float reducedProtLevels = protLevels * (1 - protectionBypass);
        float modified = vanilla - protLevels + reducedProtLevels;

        // Clamped so the subtraction never returns a negative protection amount.
        return Math.max(0.0F, modified);
    }



    /**
     * Piercing Fix
     **/

    @ModifyReturnValue(method = "applyArmorToDamage", at = @At("RETURN"))
    private float refinedcombat$modifyArmorResult(float original, class_1282 source, float amount) {


        if (source.method_5526() instanceof class_1665 piercingArrow) {
            if (piercingArrow.method_7456() && piercingArrow.method_7447() > 0) {
                // Worked case: amount 10, original 6 and method_7447 of 2 give 6 + 4 * 0.30 = 7.2;
                // a result above amount counts as 0 prevented.
                float bypass = Math.min(piercingArrow.method_7447() * 0.15F, 0.60F);
                // How much damage was reduced?
                float preventedByArmor = Math.max(0.0F, amount - original);
                // Restore only the configured bypass amount
                return original + (preventedByArmor * bypass);
            }
        }
        return original;
    }

    /**
     * True only between the head and return injections of applyArmorToDamage, so getArmor is
     * scaled only while that method runs on this entity.
     */
    @Unique
    private boolean refinedcombat$reduceArmorForPiercing = false;

    @Unique
    private float refinedcombat$piercingArmorMultiplier = 1.0F;

    @Inject(method = "applyArmorToDamage", at = @At("HEAD"))
    private void refinedcombat$startArmorPierce(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        refinedcombat$reduceArmorForPiercing = false;
        refinedcombat$piercingArmorMultiplier = 1.0F;

        if (source.method_5526() instanceof class_1665 piercingArrow) {
            if (piercingArrow.method_7456() && piercingArrow.method_7447() > 0) {
                float bypass = Math.min(piercingArrow.method_7447() * 0.15F, 0.60F);

                // Make armor less effective
                refinedcombat$reduceArmorForPiercing = true;
                refinedcombat$piercingArmorMultiplier = 1.0F - bypass;
            }
        }
    }

    @Inject(method = "applyArmorToDamage", at = @At("RETURN"))
    private void refinedcombat$endArmorPierce(class_1282 source, float amount, CallbackInfoReturnable<Float> cir) {
        // Resetting here restores normal getArmor results for every later call.
        refinedcombat$reduceArmorForPiercing = false;
        refinedcombat$piercingArmorMultiplier = 1.0F;
    }

    @ModifyReturnValue(method = "getArmor", at = @At("RETURN"))
    private int refinedcombat$reduceArmorWhenPiercing(int original) {
        if (!refinedcombat$reduceArmorForPiercing) {
            return original;
        }

        // Rounds to the nearest int: armor 15 times 0.70 (bypass 0.30) is 10.5, which becomes 11.
        return Math.max(0, Math.round(original * refinedcombat$piercingArmorMultiplier));
    }
}
