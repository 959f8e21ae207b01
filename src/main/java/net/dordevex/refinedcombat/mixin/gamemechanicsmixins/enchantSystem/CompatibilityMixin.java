package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Enchantment display names are the only place affected here; every other caller still sees the
 * real max level.
 */
@Mixin(value = class_1887.class)
public class CompatibilityMixin {
    //makes it so the max level for enchant returns 1 for non default
    @Redirect(method = "getName", at = @At(value = "INVOKE", target = "Lnet/minecraft/enchantment/Enchantment;getMaxLevel()I"))
    private static int refinedcombat$hideNumeralForUnique(class_1887 instance, @Local(argsOnly = true) class_6880<class_1887> enchantment) {
        // Enchantments not in defaultEnchants report a max level of 1 to the name code. Stored
        // levels for these are capped to 1 in EnchantHelpMIXIN.
        if (!ModConfig.defaultEnchants.contains(enchantment.method_55840())) {
            return 1; // Always show I
        }
        return instance.method_8183(); // Show actual max level for default enchants
    }
    @ModifyReturnValue(
            method = "canBeCombined",
            at = @At("RETURN")
    )
    private static boolean modifyCanBeCombinedReturnValue(boolean original, class_6880<class_1887> first, class_6880<class_1887> second) {
        // Parse the makeCompatible entries into a list of lists of string IDs
        List<List<String>> parsedMakeCompatible = new ArrayList<>();
        // Each entry is one group of comma-separated IDs, such as "ns:a,ns:b". Groups are re-read
        // from ModConfig on every call, so config changes apply at once.
        for (String groupString : ModConfig.makeCompatible) {
            parsedMakeCompatible.add(Arrays.asList(groupString.split(",")));
        }

        for (List<String> group : parsedMakeCompatible) {
            boolean firstMatch = false;
            boolean secondMatch = false;

            // Both enchantments must match IDs in the same group. A match in two different groups
            // does not count.
            for (String id : group) {
                class_2960 identifier = class_2960.method_60654(id); // Parse string ID to Identifier
                class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, identifier); // Convert to RegistryKey

                if (first.method_40225(key)) {
                    firstMatch = true;
                }
                if (second.method_40225(key)) {
                    secondMatch = true;
                }
            }

            // If two different enchantments match IDs in this group, return true
            if (firstMatch && secondMatch && !first.equals(second)) {
                return true;
            }
        }

        // If no group holds both enchantments, the game's own answer is kept.
        return original;
    }
}
