/*
 * Enchantment effect whose method_60220 has an empty body, so applying it changes nothing;
 * method_60219 returns the shared CODEC.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record ReloadEnchantmentEffect() implements class_9721 {
    /**
     * combo and nbt are static, so a single value of each is shared by every instance of this
     * record instead of being held per effect.
     */
    static int combo;
    static class_2487 nbt;
    /**
     * MapCodec.unit writes no data and decodes by calling the no-argument constructor, which
     * matches a record with no components.
     */
    public static final MapCodec<ReloadEnchantmentEffect> CODEC = MapCodec.unit(ReloadEnchantmentEffect::new);

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {


    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
