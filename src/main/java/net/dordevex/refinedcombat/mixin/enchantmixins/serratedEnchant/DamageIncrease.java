/*
 * Adds bonus melee damage for the DEEPWOUND_EFFECT enchantment on a player's main-hand item,
 * scaled by the gap between the attacker's and the target's bounding boxes. It also spawns one of
 * three particle types at the target, one for each range band. The ModifyArg hook rewrites the
 * damage amount passed to the target's damage call inside attack, and it reads the attack target
 * from attack's own arguments. Client-side calls and unenchanted weapons leave the amount
 * unchanged.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.serratedEnchant;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(value = class_1657.class, priority = 1001)
public class DamageIncrease {
    @Unique
    private DamageIncrease instanse;

    @WrapOperation(
            method = "attack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;getAttackCooldownProgress(F)F")
    )
    private float enchancement$weaponEnchantmentCooldownRequirement(class_1657 instance, float baseTime, Operation<Float> original) {
        float cooldown = original.call(instance, baseTime);
        instanse = this;
        return cooldown;
    }

    /**
     * Index 1 selects the float amount argument of the damage call, and the returned value
     * replaces it.
     */
    @ModifyArg(method = "attack",
            at=@At(value = "INVOKE", target="Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"),
            index = 1
    )
    private float modifyDamage(float amount, @Local(argsOnly = true) class_1297 target) {
        class_1657 self = (class_1657) (Object)this;
        if (self.method_37908().field_9236) {
            return amount;
        }

        class_1799 stack = self.method_6047();
        // The level is read from whatever stack is in the main hand at the moment of the hit.
        int Level = class_1890.method_8225(self.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.DEEPWOUND_EFFECT), stack);

        if (Level <= 0) {
            return amount;
        } else {
            class_238 ownBox = self.method_5829();
            class_238 targetBox = target.method_5829();
            // gap between the two bounding boxes on each axis
            double dx = Math.max(0, Math.max(ownBox.field_1323 - targetBox.field_1320, targetBox.field_1323 - ownBox.field_1320));
            double dy = Math.max(0, Math.max(ownBox.field_1322 - targetBox.field_1325, targetBox.field_1322 - ownBox.field_1325));
            double dz = Math.max(0, Math.max(ownBox.field_1321 - targetBox.field_1324, targetBox.field_1321 - ownBox.field_1324));
            // Euclidean gap between the boxes, zero when they touch or overlap. Example: own box X
            // runs from 0 to 0.6 and target box X from 2.6 to 3.2, with Y and Z overlapping; dx =
            // max(0, max(-3.2, 2.0)) = 2.0, so distance is 2.0.
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Bands: a gap of 2 or more uses SERRATED_SHORT_PARTICLE, 1 up to 2 uses the medium
            // one, and below 1 uses SERRATED_LONG_PARTICLE. Each spawns 10 particles one block
            // above the target's position, with spread 0.3, 0.5, 0.3 and speed 0.15. The
            // server-world cast relies on the client return above.
            if (distance >= 2.0) {
                ((class_3218) self.method_37908()).method_14199(ModParticles.SERRATED_SHORT_PARTICLE, target.method_23317(), target.method_23318() + 1.0D, target.method_23321(), 10, 0.3D, 0.5D, 0.3D, 0.15D);
            }
            else if (distance >= 1.0) {
                ((class_3218) self.method_37908()).method_14199(ModParticles.SERRATED_MEDIUM_PARTICLE, target.method_23317(), target.method_23318() + 1.0D, target.method_23321(), 10, 0.3D, 0.5D, 0.3D, 0.15D);
            }
            else {
                ((class_3218) self.method_37908()).method_14199(ModParticles.SERRATED_LONG_PARTICLE, target.method_23317(), target.method_23318() + 1.0D, target.method_23321(), 10, 0.3D, 0.5D, 0.3D, 0.15D);
            }

            // The bonus is distance / 3 per level, so it is zero at contact and equals Level at a
            // gap of 3. Example: distance 2.0, Level 2 and amount 5 give 2/3 × 2 + 5 ≈ 6.33.
            return ((float)distance / 3f) * Level + amount;

        }
    }

}
