/*
 * Adds upward velocity to a gliding living entity for each lifting-tagged block in the 24 blocks
 * below it, nearer ones adding more. Its steps are the same as AwarenessEnchantmentEffect's.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.dordevex.refinedcombat.util.ModTags;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record LiftEnchantmentEffect() implements class_9721 {
    public static final MapCodec<LiftEnchantmentEffect> CODEC = MapCodec.unit(LiftEnchantmentEffect::new);
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        double yvel = 0.01;
        class_2338 startPos = user.method_24515();

        // Only living entities that are gliding (method_6128) are affected; anything else returns
        // at once.
        if (user instanceof class_1309 livingEntity && livingEntity.method_6128()) {
            for (int i = 0; i < 24; i++) {
                class_2680 state = world.method_8320(startPos);
                // Air is passed over, but any other block outside ModTags.Blocks.LIFTING ends the
                // scan, so a lifting block below a non-lifting one adds nothing.
                if (!state.method_26215()) {
                    if (!(state.method_26164(ModTags.Blocks.LIFTING))) {
                        return;
                    }
                }
                if (state.method_26164(ModTags.Blocks.LIFTING)) {
                    if (world.method_8320(startPos.method_10074()).method_26204().equals(class_2246.field_10359)) {
                        // The push is 0.01 * (24 - i): 0.24 at the entity's own block, 0.01 at the
                        // deepest, i = 23. Past i = 10, only lifting blocks resting on
                        // class_2246.field_10359 still count.
                        user.method_5762(0, yvel*(24-i), 0);
                        user.field_6037 = true;
                    } else if (i <= 10){
                        user.method_5762(0, yvel*(24-i), 0);
                        user.field_6037 = true;
                    }
                }
                startPos = startPos.method_10074();
            }
        }
        else {
            return;
        }
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
