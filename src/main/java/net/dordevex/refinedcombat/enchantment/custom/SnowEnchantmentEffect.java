/*
 * Adds to a counter on the user, read with method_32312 and written with method_32317, each time
 * the effect is applied. The amount depends on whether the item from comp_2684().method_6047() is
 * a class_9362.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9362;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record SnowEnchantmentEffect() implements class_9721 {
    public static final MapCodec<SnowEnchantmentEffect> CODEC = MapCodec.unit(SnowEnchantmentEffect::new);
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        // The assert is only checked when assertions are enabled; otherwise a null comp_2684()
        // fails with a NullPointerException on the next line.
        assert context.comp_2684() != null;
        if (context.comp_2684().method_6047().method_7909() instanceof class_9362) {
            // The cast binds before the multiply, so field_6017 is truncated and then times 40:
            // 3.7 becomes 3, which adds 120, and anything below 1 adds 0.
            user.method_32317(user.method_32312() + ((int) context.comp_2684().field_6017 * 40));
        }
        else {
            // Any other item adds a flat 120.
            user.method_32317(user.method_32312()+ 120);
        }
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
