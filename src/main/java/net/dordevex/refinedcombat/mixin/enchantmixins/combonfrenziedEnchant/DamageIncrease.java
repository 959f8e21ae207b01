/*
 * Adds combo behaviour to a class_1657's attack, with per-player state kept in COMBO_COMPONENT.
 * captureAttackCooldown records the charge from getAttackCooldownProgress in attackCooldown.
 * forceCriticalHit replaces a stored boolean in attack with combo >= 3, and modifyDamage reads
 * attackCooldown while changing the damage argument. When the main-hand stack has FRENZY_EFFECT or
 * COMBO_EFFECT and the hit qualifies, the combo grows. A class_1743 stack then gets a combo-scaled
 * attack speed modifier written into its components, and a class_1829 stack gets extra damage.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.combonfrenziedEnchant;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.dordevex.refinedcombat.components.component;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = class_1657.class, priority = 1001)
public abstract class DamageIncrease {


    @Unique
    private boolean combo;
    @Unique
    private class_1799 lastStack = class_1799.field_8037;
    @Unique
    private float attackCooldown=0.0f;

    @Shadow public abstract class_2561 method_5477();

    @Shadow public abstract void method_7277(class_1297 target);

    @Shadow public abstract void method_7324(class_1297 target);

    @Unique private DamageIncrease instanse;

    @Unique private static class_2487 nbt;


    @Unique
    private static class_1309 him;

    @WrapOperation(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;getAttackCooldownProgress(F)F"))
    private float captureAttackCooldown(class_1657 instance, float baseTime, Operation<Float> original) {
        // The original result is passed on unchanged, so the wrap only observes the charge.
        float cooldown = original.call(instance, baseTime);
        this.attackCooldown = cooldown; // Сохраняем значение
        return cooldown; // Возвращаем результат оригинального метода
    }


    /**
     * ordinal = 2 picks the third boolean local stored in attack(Entity); the value the attack
     * computed is discarded and replaced.
     */
    @ModifyVariable(method = "attack(Lnet/minecraft/entity/Entity;)V", at = @At(value = "STORE"), ordinal = 2)
    private boolean forceCriticalHit(boolean original) {
        class_1657 self = (class_1657)(Object)this;
        component.ComboComponent comboComponent = myComponents.COMBO_COMPONENT.get(self);
        // True only from combo 3 upward; below that the stored value becomes false even if the
        // attack had computed true.
        return comboComponent.getCombo() >= 3;
    }
    //Frenzy modifier
    @ModifyArg(method = "attack",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"),
            index = 1)
    private float modifyDamage(float amount, @Local(argsOnly = true) class_1297 target) {
        class_1657 self = (class_1657) (Object) this;
        // Returning here when field_9236 is true leaves damage and combo unchanged on that side;
        // the class_3218 cast for particles below is only reached past this return.
        if (self.method_37908().field_9236) return amount;
        target.method_19538();

        class_1799 stack = self.method_6047();
        // Either enchantment on the main-hand stack, at any level above 0, enables the combo
        // logic; with neither, amount is returned as is.
        if (class_1890.method_8225(
                self.method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.FRENZY_EFFECT),
                stack) > 0 || class_1890.method_8225(
                self.method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.COMBO_EFFECT),
                stack) > 0 ) {
            component.ComboComponent comboComponent = myComponents.COMBO_COMPONENT.get(self);
            // Both gates must hold: field_6012 minus method_6083() at most 60, and attackCooldown
            // exactly 1.0f; failing either leaves combo and damage unchanged here.
            if (self.field_6012 - self.method_6083() <= 60 && attackCooldown == 1.0f) {
                // Particles use the combo count from before this hit, so a hit starting from 0
                // shows none.
                if (comboComponent.getCombo() >= 1) {
                    ((class_3218)self.method_37908()).method_14199(
                            ModParticles.COMBO_PARTICLE,
                            self.method_23317(), self.method_23318() + 1, self.method_23321(),
                            10,  // count
                            0.3, 0.5, 0.3,  // spread
                            0.15  // velocity

                    );
                }
                comboComponent.setCombo(comboComponent.getCombo() + 1);
                if (stack.method_7909() instanceof class_1743) {
                    // A class_1743 stack gains a second point per hit, so its combo climbs by 2.
                    comboComponent.setCombo(comboComponent.getCombo() + 1);
                    class_9285.class_9286 builder = class_9285.method_57480();
                    // Falls back to class_9285.field_49326 when the stack has no field_49636
                    // component, in which case the loop copies whatever that default holds.
                    class_9285 existing = stack.method_57825(
                            class_9334.field_49636,
                            class_9285.field_49326
                    );

                    // Copy existing entries, keeping only the first attack speed entry
                    boolean foundAttackSpeed = false;
                    // Every kept entry is re-added under the slot it had. When an attack speed
                    // entry sits ahead of the custom one, the custom one from the previous hit is
                    // dropped here and replaced below, so they don't pile up.
                    for (class_9285.class_9287 entry : existing.comp_2393()) {
                        if (entry.comp_2395().equals(class_5134.field_23723)) {
                            // Preserve the FIRST attack speed entry but skip duplicates
                            if (!foundAttackSpeed) {
                                builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
                                foundAttackSpeed = true;
                            }
                            // Skip all subsequent attack speed entries
                        } else {
                            // Keep all non-attack-speed attributes
                            builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
                        }
                    }

                    // Add our custom attack speed modifier
                    builder.method_57487(
                            class_5134.field_23723,
                            new class_1322(
                                    class_2960.method_60655("refinedcombat", "custom_attack_speed"),
                                    Math.min(comboComponent.getCombo() * 0.15, 0.6),
                                    class_1322.class_1323.field_6328
                            ),
                            class_9274.field_49216
                    );

                    // Worked value of the added modifier: combo 3 gives 0.45, and any combo of 4
                    // or more is capped at 0.6; the rebuilt list replaces the stack's field_49636
                    // component.
                    stack.method_57379(class_9334.field_49636,
                            builder.method_57486());
                }

                if (stack.method_7909() instanceof class_1829) {
                    // The bonus uses the already incremented combo: a class_1829 hit taking combo
                    // from 2 to 3 turns 7.0 into 9.0.
                    return amount + (comboComponent.getCombo() - 1);
                }
            }
        }

        // A qualifying class_1743 hit also ends here unchanged, since only class_1829 stacks add
        // damage in this method.
        return amount;
    }
}
