/*
 * Adds upward velocity to a gliding living entity for lifting-tagged blocks beneath it, scanning
 * at most 24 blocks straight down from its block position. Blocks nearer the entity push harder,
 * and every qualifying block in the column adds its own push. Its steps match
 * LiftEnchantmentEffect's one for one.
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

public record AwarenessEnchantmentEffect() implements class_9721 {
    public static final MapCodec<AwarenessEnchantmentEffect> CODEC = MapCodec.unit(AwarenessEnchantmentEffect::new);

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        double yvel = 0.01;
        class_2338 startPos = user.method_24515();

        // Entities that are not living or not gliding (method_6128) go to the else branch and get
        // nothing.
        if (user instanceof class_1309 livingEntity && livingEntity.method_6128()) {
            for (int i = 0; i < 24; i++) {
                class_2680 state = world.method_8320(startPos);
                // Air is passed over, but the first other block outside ModTags.Blocks.LIFTING
                // ends the scan, so only lifting blocks reached through air count.
                if (!state.method_26215()) {
                    if (!(state.method_26164(ModTags.Blocks.LIFTING))) {
                        return;
                    }
                }

                if (state.method_26164(ModTags.Blocks.LIFTING)) {
                    // A lifting block resting on class_2246.field_10359 counts at any depth;
                    // otherwise it counts only within the first eleven checks (i <= 10). Example:
                    // i = 4 adds 0.01 * 20 = 0.2 upward.
                    if (world.method_8320(startPos.method_10074()).method_26204().equals(class_2246.field_10359)) {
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
