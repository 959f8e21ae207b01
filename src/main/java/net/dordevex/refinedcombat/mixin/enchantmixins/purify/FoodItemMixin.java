package net.dordevex.refinedcombat.mixin.enchantmixins.purify;

import java.util.ArrayList;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_4081;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * After food is eaten, clears harmful effects if the stack in slot class_1304.field_6169 has
 * PURIFY_EFFECT.
 */
@Mixin(class_1799.class)
public abstract class FoodItemMixin {


    /**
     * Runs at HEAD, so only effects active before finishUsing's own body runs are checked. Any
     * effects the food adds afterward stay.
     */
    @Inject(method = "finishUsing", at = @At("HEAD"))
    private void purityClearNegativeEffects(class_1937 world, class_1309 user, CallbackInfoReturnable<class_1799> cir) {

        class_1799 stack = (class_1799) (Object) this;
        // Check if the stack is food
        if (stack.method_57826(class_9334.field_50075)) {
            // Only run on the server
            if (!world.field_9236) {
                //check if the armor piece has the purity enchantment
                class_1799 armorStack = user.method_6118(class_1304.field_6169);
                // An empty stack is skipped before the enchantment lookup.
                if (!armorStack.method_7960() && class_1890.method_8225(user.method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.PURIFY_EFFECT), armorStack) > 0) {
                    // Iterate over a copy, since removing an effect modifies the active effects
                    for (var effectInstance : new ArrayList<>(user.method_6026())) {
                        // Remove effects with the HARMFUL category
                        if (effectInstance.method_5579().comp_349().method_18792() == class_4081.field_18272) {
                            // Removes by effect type, so the whole effect goes, whatever its level
                            // or duration.
                            user.method_6016(effectInstance.method_5579());
                        }
                    }
                }
            }
        }
    }
}
