/*
 * Wraps the random tag pick used when a librarian's enchanted-book trade is created, so that only
 * default enchants come out. Calls for any tag other than the shadowed field_45131 go straight
 * through. For that tag, the vanilla pick is repeated until isDefault accepts the result.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Optional;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3853;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**Makes librarian enchanted book trades reroll until they pick a default enchant, so librarians don't sell uniques
 * */
@Mixin(class_3853.class_1648.class)
public abstract class LibrarianNoUniquesMixin {

    /**
     * Compared by reference in the wrapper, so only this exact tag instance gets rerolled.
     */
    @Shadow @Final private class_6862<class_1887> field_45131;

    @WrapOperation(
            method = "create",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/registry/Registry;getRandomEntry(Lnet/minecraft/registry/tag/TagKey;Lnet/minecraft/util/math/random/Random;)Ljava/util/Optional;"
            )
    )
    private Optional<class_6880<class_1887>> refinedcombat$noUniqueEnchantPick(class_2378<class_1887> registry,
                                                                                   class_6862<class_1887> tag,
                                                                                   class_5819 random,
                                                                                   Operation<Optional<class_6880<class_1887>>> original) {
        if (tag != field_45131) {
            // not the librarian enchant pool, leave vanilla untouched
            return original.call(registry, tag, random);
        }
        // A tag without any default enchantment would reroll forever, so it gives no pick.
        if (registry.method_40266(tag).stream().flatMap(class_6885::method_40239).noneMatch(LibrarianNoUniquesMixin::isDefault)) {
            return Optional.empty();
        }
        Optional<class_6880<class_1887>> opt;
        // Ends with probability one, because the check above guarantees the tag holds at least one
        // default enchant. An empty pick is returned at once, so an empty result never loops.
        do {
            opt = original.call(registry, tag, random);
            if (opt.isEmpty()) return opt;
        } while (!isDefault(opt.get()));
        return opt;
    }
    @Unique
    private static boolean isDefault(class_6880<class_1887> entry) {
        Optional<class_5321<class_1887>> keyOpt = entry.method_40230();

        if (keyOpt.isPresent()) {
            // ofNullable stops a null id from throwing; entries without a key fall through to the
            // false below.
            Optional<class_2960> idOpt = Optional.ofNullable(keyOpt.get().method_29177());
            return idOpt.isPresent() && ModConfig.defaultEnchants.contains(idOpt.get().toString());
        }

        return false; // No key (e.g. inline/direct reference), so not default
    }
}
