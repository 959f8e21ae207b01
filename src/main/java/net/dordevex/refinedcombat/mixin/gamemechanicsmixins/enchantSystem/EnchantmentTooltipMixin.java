/*
 * Recolors tooltip lines of an item stack that name a non-default enchantment. After vanilla
 * builds the tooltip, each line with translatable content whose key starts with "enchantment." has
 * an id rebuilt from that key. The id is checked against ModConfig.defaultEnchants. Lines for
 * enchants outside that list are replaced by a version restyled with class_124.field_1060, and the
 * edited list becomes the return value.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import java.util.ArrayList;
import java.util.List;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class EnchantmentTooltipMixin {

    @Inject(
            method = "getTooltip",
            at = @At("RETURN"),
            cancellable = true
    )
    private void rc$highlightEnchantLines(
            class_1792.class_9635 context,
            @Nullable class_1657 player,
            class_1836 type,
            CallbackInfoReturnable<List<class_2561>> cir
    ) {
        // The returned list is copied before editing so the replacement lines go into a list this
        // handler owns.
        List<class_2561> tooltip = new ArrayList<>(cir.getReturnValue());
        for (int i = 0; i < tooltip.size(); i++) {
            class_2561 line = tooltip.get(i);

            // Lines whose content is not translatable, or whose key is not an enchantment key, are
            // left untouched.
            if (line.method_10851() instanceof class_2588 translatable) {
                String key = translatable.method_11022();
                if (key.startsWith("enchantment.")) {
                    // A key such as enchantment.foo.bar splits into three parts and gives the id
                    // foo:bar. Keys with fewer than three parts are skipped, and parts after the
                    // third are ignored.
                    String[] parts = key.split("\\.");
                    if (parts.length >= 3) {
                        String namespace = parts[1];
                        String path = parts[2];
                        class_2960 enchantId = class_2960.method_60655(namespace, path);

                        if (!ModConfig.defaultEnchants.contains(enchantId.toString())) {
                            tooltip.set(i, line.method_27661().method_27694(s -> s.method_10977(class_124.field_1060)));
                        }
                    }
                }
            }
        }
        cir.setReturnValue(tooltip);
    }
}
