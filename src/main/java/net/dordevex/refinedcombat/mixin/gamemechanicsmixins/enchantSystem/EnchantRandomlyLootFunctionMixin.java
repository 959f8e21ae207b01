/*
 * Filters the enchantment candidate stream used by the random-enchant loot function so it keeps
 * only registry-keyed entries whose ids are not in ModConfig.bannedEnchants.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_109;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_109.class)
public abstract class EnchantRandomlyLootFunctionMixin {
    @ModifyVariable(
            method = "process",
            at = @At("STORE"),
            ordinal = 0
    )
    private Stream<class_6880<class_1887>> refinedcombat$removeBannedFromRandomLoot(Stream<class_6880<class_1887>> stream, class_1799 stack, class_47 context) {
       // toList consumes the incoming stream, so a new stream over the kept entries has to be
       // returned in its place.
       List<class_6880<class_1887>> newlist = new ArrayList<>();
        for(class_6880<class_1887> d : stream.toList()){
            Optional<class_2960> idOpt = d.method_40230().map(class_5321::method_29177);
            // Entries without a registry key are dropped along with the banned ones.
            if (idOpt.isPresent()) {
                if(!ModConfig.bannedEnchants.contains(idOpt.get().toString()))
                newlist.add(d);
            }
        }
        return newlist.stream();
    }
    

}
