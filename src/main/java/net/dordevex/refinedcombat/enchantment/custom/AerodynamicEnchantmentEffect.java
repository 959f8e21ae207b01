/*
 * Declares an enchantment effect with no settings whose apply hook does nothing, so it can be
 * loaded through its codec but has no in-game result.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record AerodynamicEnchantmentEffect() implements class_9721 {
    /**
     * MapCodec.unit writes no fields and decodes by building a fresh instance, which works because
     * the record has no components.
     */
    public static final MapCodec<AerodynamicEnchantmentEffect> CODEC = MapCodec.unit(AerodynamicEnchantmentEffect::new);

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
