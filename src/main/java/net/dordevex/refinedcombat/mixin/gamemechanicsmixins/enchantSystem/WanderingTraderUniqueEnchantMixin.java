/*
 * Appends extra enchanted-book offers to a wandering trader's trade list after vanilla has filled
 * it. Each offer is a level-1 book of an enchant drawn at random from the registry entries found
 * in neither ModConfig.defaultEnchants nor ModConfig.bannedEnchants. It is priced with
 * class_1802.field_8687 at a count of 32 and allows one use.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3989;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3989.class)
public abstract class WanderingTraderUniqueEnchantMixin {

    /**
     * After the trader builds its normal offers, append ModConfig.wanderingTradeAmounts
     * enchanted books whose enchant is a mod unique (not default Minecraft, not banned).
     */
    @Inject(method = "fillRecipes", at = @At("TAIL"))
    private void refinedcombat$alwaysAddOneUniqueEnchant(CallbackInfo ci) {
        class_3989 self = (class_3989) (Object) this;
        class_1916 offers = self.method_8264();

        // Without an offer list there is nothing to append to.
        if (offers == null) return;

        class_2378<class_1887> enchRegistry = self.method_37908()
                .method_30349()
                .method_30530(class_7924.field_41265);

        // Each pass draws independently, so the same enchant can be offered more than once; a
        // wanderingTradeAmounts of 0 adds nothing.
        for (int i = 0; i < ModConfig.wanderingTradeAmounts; i++) {
            // Pick a random mod unique
            class_6880<class_1887> unique = refinedcombat$getRandomUnique(self, enchRegistry);
            // return rather than continue ends the whole method, since an empty pool would stay
            // empty on later passes.
            if (unique == null) return; // no uniques registered, just bail

            class_1799 book = class_1772.method_7808(new class_1889(unique, 1));
            int emeraldCost = 32;
            int maxUses     = 1;
            int traderXp    = 10;
            float priceMult = 0.05f;
            offers.add(new class_1914(
                    new class_9306(class_1802.field_8687, emeraldCost),
                    book,
                    maxUses,
                    traderXp,
                    priceMult
            ));
        }
    }

    /** Picks a random enchant entry that is not vanilla default and not banned. */
    @Unique
    private static class_6880<class_1887> refinedcombat$getRandomUnique(class_3989 self,
                                                                              class_2378<class_1887> enchRegistry) {
        List<class_6880<class_1887>> uniques = new ArrayList<>();

        // The pool is rebuilt from the whole registry on every call, so each offer in the loop
        // rescans it.
        for (class_6880.class_6883<class_1887> ref : enchRegistry.method_40270().toList()) {
            var id = ref.method_40237().method_29177();
            if (!ModConfig.defaultEnchants.contains(id.toString())
                    && !ModConfig.bannedEnchants.contains(id.toString())) {
                uniques.add(ref);
            }
        }

        if (uniques.isEmpty()) return null;
        // The index comes from the trader's own random source, bounded by the pool size.
        return uniques.get(self.method_59922().method_43048(uniques.size()));
    }

    /** True if the entry is a non-default, non-banned enchant. */
    @Unique
    private static boolean refinedcombat$isUnique(class_6880<class_1887> entry) {
        // An entry without a registry key never counts as unique.
        Optional<class_2960> idOpt = entry.method_40230().map(class_5321::method_29177);
        return idOpt.isPresent()
                && !ModConfig.bannedEnchants.contains(idOpt.get().toString())
                && !ModConfig.defaultEnchants.contains(idOpt.get().toString());
    }
}
