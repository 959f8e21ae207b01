package net.dordevex.refinedcombat.mixin.enchantmixins.frost;

import com.llamalad7.mixinextras.sugar.Local;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1657;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_6088;
import net.minecraft.class_7924;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_9362.class)
public class Mace {
    // 751 marks a frost smash so the particle mixin can swap in snow particles
    @Redirect(method = "knockbackNearbyEntities", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;syncWorldEvent(ILnet/minecraft/util/math/BlockPos;I)V"))
    private static void knockbackNearbyEntities(class_1937 world, int eventid, class_2338 blockPos, int count, @Local class_1657 player) {
        // The original call is replaced entirely, so its eventid and count arguments are ignored
        // and field_50168 with 750 or 751 is always sent.
        if (class_1890.method_8225(world.method_30349()
                .method_46762(class_7924.field_41265).method_46747(ModEnchantments.SNOW_EFFECT), player.method_6047()) > 0) {
             world.method_20290(class_6088.field_50168, blockPos, 751);
        }else {
            world.method_20290(class_6088.field_50168, blockPos, 750);
        }

    }
}
