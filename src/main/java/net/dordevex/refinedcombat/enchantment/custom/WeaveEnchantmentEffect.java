/*
 * Enchantment effect with an empty method_60220, so applying it has no effect; method_60219
 * returns CODEC.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record WeaveEnchantmentEffect() implements class_9721 {
    /**
     * The unit codec carries no data; decoding just calls the constructor, since the record has no
     * components.
     */
    public static final MapCodec<WeaveEnchantmentEffect> CODEC = MapCodec.unit(WeaveEnchantmentEffect::new);
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {

    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
