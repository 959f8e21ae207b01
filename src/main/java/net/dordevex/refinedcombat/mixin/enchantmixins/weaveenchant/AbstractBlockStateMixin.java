/*
 * Removes the outline shape of seven fixed blocks for a player whose stack from method_6047 has
 * the WEAVE_EFFECT enchantment. Every getOutlineShape result passes through
 * refinedcombat$ignoreSoftBlocks. That method changes the result only when the shape context is
 * bound to a player. It then asks hasWeave for the enchantment level and isSoftBlock for the block
 * found at the queried position.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.weaveenchant;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_4970;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4970.class_4971.class)
public abstract class AbstractBlockStateMixin {

    // Shadow the real method from AbstractBlockState
    @Shadow
    public abstract class_2248 method_26204();

    @ModifyReturnValue(
            method = "getOutlineShape(Lnet/minecraft/world/BlockView;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/ShapeContext;)Lnet/minecraft/util/shape/VoxelShape;",
            at = @At("RETURN")
    )
    private class_265 refinedcombat$ignoreSoftBlocks(class_265 original,
                                                     @Local(argsOnly = true) class_3726 context,
                                                     @Local(argsOnly = true) class_2338 pos,
                                                     @Local(argsOnly = true) class_1922 view) {
        // Contexts that are not class_3727 carry no entity to read, so they keep the original
        // shape.
        if (context instanceof class_3727 entityContext) {
            // A null entity or one that is not a player fails the instanceof check below, so
            // original is returned.
            class_1297 entity = entityContext.method_32480();
            if (entity instanceof class_1657 player) {
                // hasWeave runs first, so the block is only looked up from view at pos for an
                // enchanted player. That lookup reads the world, not the state this mixin is
                // applied to.
                if (hasWeave(player) && isSoftBlock(view.method_8320(pos))) {
                    return class_259.method_1073();
                }
            }
        }
        return original;
    }

    @Unique
    private boolean hasWeave(class_1657 player) {
        class_1799 stack = player.method_6047();
        // Level 0 means the stack lacks the enchantment, so any level above 0 counts. The entry is
        // looked up by key in the world's registry on every call.
        int level = class_1890.method_8225(player.method_37908().method_30349().method_46762(class_7924.field_41265)
                .method_46747(ModEnchantments.WEAVE_EFFECT), stack);
        return level > 0;
    }

    @Unique
    private boolean isSoftBlock(class_2680 state) {
        class_2248 block = state.method_26204();
        // Compares by identity against seven block constants. Any block not listed keeps its
        // normal shape.
        return block == class_2246.field_10343 ||
                block == class_2246.field_10479 ||
                block == class_2246.field_10214 ||
                block == class_2246.field_10597 ||
                block == class_2246.field_10112 ||
                block == class_2246.field_10313 ||
                block == class_2246.field_10428;
    }
}
