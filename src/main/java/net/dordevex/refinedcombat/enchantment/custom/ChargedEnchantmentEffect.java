/*
 * Arms the dash consumed by Charged2EnchantmentEffect: when the owner holds a class_9362 item in
 * the main hand and has fallen at least 1.5 blocks, it plays a sound and sets
 * refinedcombat:ready_to_dash to true in the stack's custom data.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9362;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record ChargedEnchantmentEffect() implements class_9721 {
    public static final MapCodec<ChargedEnchantmentEffect> CODEC = MapCodec.unit(ChargedEnchantmentEffect::new);

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {

        class_1309 self = context.comp_2684();
        assert self != null;
        class_1799 stack = self.method_6047();
        // Both conditions must hold; a fall distance of 1.4, or any other main-hand item, leaves
        // the stack untouched.
        if (stack.method_7909() instanceof class_9362 && self.field_6017 >= 1.5f){
            class_2487 nbt;
            class_9279 nbtd = stack.method_57824(class_9334.field_49628);
            if (nbtd == null) {
                nbt = new class_2487();
            } else {
                nbt = nbtd.method_57461(); // Get existing NBT
            }
            self.method_37908().method_8396(null, self.method_24515(), class_3417.field_47724, class_3419.field_15256, 10.0F, 1.0F);

            nbt.method_10556("refinedcombat:ready_to_dash", true);

            // Writing the compound back is what puts the flag on the stack; other keys already in
            // the custom data stay, since the existing compound is extended rather than replaced.
            stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        }
    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
