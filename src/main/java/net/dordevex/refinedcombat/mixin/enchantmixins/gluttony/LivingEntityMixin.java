/*
 * Ties the helmet enchantment GLUTTONY_EFFECT to eating. The use time that the target reads in
 * setCurrentHand and in onTrackedDataSet is passed through one shared helper that shortens it.
 * Damage taken while using a stack with the field_50075 component is raised by half. Both the
 * helper and the damage hook read the helmet slot and the enchantment level through the world's
 * registry lookup.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.gluttony;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Shadowed stack that modifyTimeLeft checks for the field_50075 component, rather than the
     * stack whose use time is being wrapped.
     */
    @Shadow protected class_1799 field_6277;

    @WrapOperation(method = "setCurrentHand", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getMaxUseTime(Lnet/minecraft/entity/LivingEntity;)I"))
    private int enchancement$modifyConsumptionTimeHand(class_1799 instance, class_1309 user, Operation<Integer> original) {
        // Both sites take the original result and route it through modifyTimeLeft, so they see the
        // same shortened time.
        return modifyTimeLeft(original.call(instance, user));
    }

    @WrapOperation(method = "onTrackedDataSet", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getMaxUseTime(Lnet/minecraft/entity/LivingEntity;)I"))
    private int enchancement$modifyConsumptionTimeSet(class_1799 instance, class_1309 user, Operation<Integer> original) {
        return modifyTimeLeft(original.call(instance, user));
    }

    // Food is eaten faster while wearing a gluttony helmet
    @Unique
    private int modifyTimeLeft(int original) {
        class_1309 player = (class_1309) (Object) this;
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // Scales by 0.8 and truncates: an original time of 32 gives 25.6, returned as 25; without
        // a matching stack and helmet the time is unchanged.
        if (field_6277.method_57826(class_9334.field_50075) && !helmet.method_7960() && class_1890.method_8225(player.method_37908().method_30349()
                .method_46762(class_7924.field_41265).method_46747(ModEnchantments.GLUTTONY_EFFECT), helmet) > 0){
            return (int) (original * 0.8f);
        }
        return original;
    }

    /**
     * Runs at the head of damage and replaces the amount argument, so the raised value is what the
     * rest of damage uses.
     */
    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float refinedcombat$gluttonyPunish(float amount, class_1282 source){
        class_1309 entity = (class_1309) (Object) this;
        // Applies only while method_6115 is true and the stack from method_6030 has the
        // field_50075 component.
        if (entity.method_6115()) {
            class_1799 stack = entity.method_6030();
            if (stack.method_57826(class_9334.field_50075)) {
                class_1799 head = entity.method_6118(class_1304.field_6169);
                int level = class_1890.method_8225(
                        entity.method_37908().method_30349()
                                .method_46762(class_7924.field_41265).method_46747(ModEnchantments.GLUTTONY_EFFECT),
                        head
                );
                if (level > 0) {
                    // A hit of 4 becomes 6.
                    amount *= 1.5f;
                }
            }
        }
        return amount;
    }
}
