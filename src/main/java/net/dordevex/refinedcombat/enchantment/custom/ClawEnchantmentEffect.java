/*
 * Pulls the affected entity toward the effect's owner by adding velocity opposite to the
 * owner-to-target direction. Non-living entities get the full base strength of 1; living ones get
 * it scaled down by their knockback resistance attribute.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record ClawEnchantmentEffect() implements class_9721 {
    static class_2487 nbt;
    static double baseStrength = 1;

    public static final MapCodec<ClawEnchantmentEffect> CODEC = MapCodec.unit(ClawEnchantmentEffect::new);
    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        class_1297 player = context.comp_2684();
        // Unit vector from the owner to the target; negating it points back at the owner, so the
        // added velocity has a length equal to the strength used.
        class_243 direction = user.method_19538().method_1020(player.method_19538()).method_1029();
        if (!(user instanceof class_1309 livingEntity)){
            // Non-living entities skip the resistance lookup and take the unscaled pull.
            user.method_5762(-direction.field_1352 * baseStrength, -direction.field_1351 * baseStrength, -direction.field_1350 * baseStrength);
        }

        if (user instanceof class_1309 enemy){
            double resistance = enemy.method_45325(class_5134.field_23718);

            // Smoothly reduce knockback based on strength (1.0 = full immunity, 0.0 = no resistance)
            double finalStrength = baseStrength * (1.0 - resistance);

// Apply knockback
            user.method_5762(-direction.field_1352 * finalStrength, -direction.field_1351 * finalStrength, -direction.field_1350 * finalStrength);
            user.field_6037 = true;
            user.field_6007 = true;
        }
        else{
            return;
        }
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
