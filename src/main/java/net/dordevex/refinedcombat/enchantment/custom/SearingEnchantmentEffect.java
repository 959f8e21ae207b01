/*
 * Enchantment effect whose method_60220 body is empty, so applying it leaves all its arguments
 * untouched; method_60219 hands back CODEC.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record SearingEnchantmentEffect() implements class_9721 {
    /**
     * A unit codec stores nothing and rebuilds the effect through the constructor, which fits a
     * record without components.
     */
    public static final MapCodec<SearingEnchantmentEffect> CODEC = MapCodec.unit(SearingEnchantmentEffect::new);
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {

    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
