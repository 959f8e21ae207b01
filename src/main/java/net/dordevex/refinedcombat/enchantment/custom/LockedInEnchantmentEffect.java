/*
 * For a player target, calls method_7903 on their item cooldown manager each time the effect
 * fires; any other entity is left alone.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record LockedInEnchantmentEffect() implements class_9721 {
    /**
     * The unit codec stores nothing and decodes to a new instance, since the record has no
     * components.
     */
    public static final MapCodec<LockedInEnchantmentEffect> CODEC = MapCodec.unit(LockedInEnchantmentEffect::new);

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        if (user instanceof class_1657 playerEntity) {
            playerEntity.method_7357().method_7903();
        }
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
