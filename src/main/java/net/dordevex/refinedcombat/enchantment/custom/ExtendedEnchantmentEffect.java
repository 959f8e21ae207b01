/*
 * Declares a settings-free enchantment effect whose apply hook is empty, so it leaves the world
 * and entity unchanged.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record ExtendedEnchantmentEffect() implements class_9721 {
    /**
     * Unit codec: nothing is written, and decoding builds a new instance.
     */
    public static final MapCodec<ExtendedEnchantmentEffect> CODEC = MapCodec.unit(ExtendedEnchantmentEffect::new);

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
