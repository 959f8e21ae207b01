package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.Optional;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_3048;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

//prevents going over the non-default enchant limit with the enchant command
@Mixin(class_3048.class)
public class EnchantCommandMixin {

    /**
     * This adjusts the compatibility result seen by the command, on top of the isCompatible hook
     * in EnchantHelpMIXIN.
     */
    @ModifyExpressionValue(
            method = "execute",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/enchantment/EnchantmentHelper;isCompatible(Ljava/util/Collection;Lnet/minecraft/registry/entry/RegistryEntry;)Z"
            )
    )
    private static boolean enchancement$enchantmentLimit(
            boolean value,
            @Local class_1799 stack,
            @Local(argsOnly = true) class_6880<class_1887> newEnchantment
    ) {
        // Count all non-default enchantments on the stack
        int nondefault = 0;
        // Entries without a registry key are not counted toward the limit.
        for (class_6880<class_1887> enchantment : class_1890.method_57532(stack).method_57534()) {
            Optional<class_2960> idOpt = enchantment.method_40230().map(class_5321::method_29177);
            if (idOpt.isPresent() && !ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
                nondefault++;
            }
        }
        // Only allow compatible if under the limit, or allow default enchantments regardless
        // Also check if the new enchantment is a default enchantment (allow regardless of limit)
        return value && (nondefault < ModConfig.nonDefaultEnchantLimit || (newEnchantment.method_40230().map(class_5321::method_29177).isPresent() && ModConfig.defaultEnchants.contains(newEnchantment.method_40230().map(class_5321::method_29177).get().toString())));
    }
}
