/*
 * Performs a one-shot dash for a sneaking owner whose main-hand stack carries the custom-data flag
 * refinedcombat:ready_to_dash, which ChargedEnchantmentEffect sets. The flag is read, cleared and
 * stored back on the stack before the dash, so each charge gives one dash. The dash plays a sound,
 * spawns one particle above the owner and sets their velocity from their normalized look vector
 * scaled by 1.5.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record Charged2EnchantmentEffect() implements class_9721 {
    public static final MapCodec<Charged2EnchantmentEffect> CODEC = MapCodec.unit(Charged2EnchantmentEffect::new);
    /**
     * Static, so one compound is shared by every instance and call; it is reassigned on each
     * sneaking trigger before it is read.
     */
    static class_2487 nbt;

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        class_1309 player = context.comp_2684();
        assert player != null;
        class_1799 stack = player.method_6047();


        if (player.method_5715())
        {
            class_9279 nbtd = stack.method_57824(class_9334.field_49628);
            // A stack with no custom data starts from an empty compound, whose flag reads false,
            // so no dash follows.
            if (nbtd == null) {
                nbt = new class_2487();
            } else {
                nbt = nbtd.method_57461(); // Get existing NBT
            }
            if (nbt.method_10577("refinedcombat:ready_to_dash")) {
                nbt.method_10556("refinedcombat:ready_to_dash", false);

                // Storing the edited compound back on the stack is what clears the flag; without
                // this step the next sneaking trigger would dash again.
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                player.method_37908().method_8396(null, player.method_24515(), class_3417.field_47196, class_3419.field_15256, 10.0F, 1.0F);

                ((class_3218) player.method_37908()).method_14199(
                        net.minecraft.class_2398.field_49139,
                        player.method_23317(),
                        player.method_23318() + 1,
                        player.method_23321(),
                        1,  // count
                        0.3, 1, 0.3,  // offsets
                        0.1  // speed
                );

                class_243 look = player.method_5720().method_1029();

// Dash the player along the look direction
                player.method_18800(0, 0.5, 0);
                player.field_6037 = true;
                player.field_6007 = true;
                double strength = 1.5;
                // Example: looking straight along +X gives velocity (1.5, 0, 0); looking straight
                // up gives (0, 1.5, 0).
                class_243 velocity = look.method_1021(strength);
                player.method_18799(velocity);

            }


        }

    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
