/*
 * Declares an enchantment effect with no settings whose apply hook is empty, so triggering it does
 * nothing.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record FireworkJumpEnchantmentEffect() implements class_9721 {
    static class_2487 nbt;
    /**
     * baseStrength starts at 1 and, being static, is a single value shared by all instances, as is
     * nbt above.
     */
    static double baseStrength = 1;

    public static final MapCodec<FireworkJumpEnchantmentEffect> CODEC = MapCodec.unit(FireworkJumpEnchantmentEffect::new);
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {

    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
