/*
 * Reworks vanilla enchanting so that enchantments whose ids are not in ModConfig.defaultEnchants
 * act as single-level specials, with a cap on how many one item holds. Whenever apply builds a
 * component or set writes one, stored levels of these enchants are cut to 1. getLevel and both
 * forEachEnchantment variants then report the enchantment's max level instead, so effects run at
 * full strength from a level-1 entry. getPossibleEntries returns only default entries and gets a
 * power boost at 30 and above. isCompatible, apply, set and generateEnchantments each hold the
 * non-default count to ModConfig.nonDefaultEnchantLimit.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.enchantSystem;

import com.google.common.collect.Lists;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9699;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public class EnchantHelpMIXIN {

    /**
     * Raises the power argument before vanilla picks entries: 30 becomes 36 and 35 becomes 41,
     * while 29 and below pass through unchanged.
     */
    @ModifyVariable(
            method = "getPossibleEntries(ILnet/minecraft/item/ItemStack;Ljava/util/stream/Stream;)Ljava/util/List;",
            at = @At("HEAD"),
            argsOnly = true,
            ordinal = 0
    )
    private static int refinedcombat$buffEnchantPowerAtFullBookshelves(int level) {
        // level at this point = "power"
        if (level >= 30) {
            return level + 6;
        }
        return level;
    }

    //caps non-default enchant levels to 1
    @WrapOperation(
            method = "apply",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/component/type/ItemEnchantmentsComponent$Builder;build()Lnet/minecraft/component/type/ItemEnchantmentsComponent;"
            )
    )

    private static class_9304 limitLevel(
            class_9304.class_9305 instance,
            Operation<class_9304> original
    ) {
        // The vanilla build runs first so the cap works on the complete result rather than on a
        // partly filled builder.
        class_9304 built = original.call(instance);
        return capNonDefaultLevels(built);
    }

    @ModifyVariable(
            method = "set",
            at = @At("HEAD"),
            argsOnly = true
    )
    private static class_9304 limitLevel(class_9304 value, class_1799 stack) {
        // Every component written through set is capped the same way, and a second handler on set
        // also trims the non-default count.
        return capNonDefaultLevels(value);
    }

    @Unique
    private static class_9304 capNonDefaultLevels(class_9304 value) {
        boolean changed = false;
        // Copies into a fresh builder even when nothing changes; the rebuilt component is returned
        // only if some level was lowered.
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);

        for (class_6880<class_1887> entry : value.method_57534()) {
            int lvl = value.method_57536(entry);

            // Default enchants keep their level, and a non-default already at 1 or less is copied
            // as is. Example: a non-default at 3 is stored as 1 and sets changed, while a default
            // at 5 stays 5.
            if (lvl > 1 && !ModConfig.defaultEnchants.contains(entry.method_55840())) {
                lvl = 1;
                changed = true;
            }

            builder.method_57550(entry, lvl);
        }



        // Returning the original instance when no level was cut avoids handing callers a new but
        // equal component.
        return changed ? builder.method_57549() : value;
    }

    @WrapOperation(
            method = "forEachEnchantment(Lnet/minecraft/item/ItemStack;Lnet/minecraft/enchantment/EnchantmentHelper$Consumer;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/enchantment/EnchantmentHelper$Consumer;accept(Lnet/minecraft/registry/entry/RegistryEntry;I)V"
            )
    )
    private static void limitLevel(
            @Coerce Object instance,
            class_6880<class_1887> enchantmentRegistryEntry,
            int i,
            Operation<Void> original
    ) {
        // Non-default enchants reach the consumer at their max level no matter the stored level,
        // which capNonDefaultLevels holds at 1. Default enchants keep their stored level.
        if (!ModConfig.defaultEnchants.contains(enchantmentRegistryEntry.method_55840())) {
            i = enchantmentRegistryEntry.comp_349().method_8183();// Use the enchantment's max level
        }
        original.call(instance, enchantmentRegistryEntry, i);
    }


    @WrapOperation(
            method = "forEachEnchantment(Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/EquipmentSlot;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/enchantment/EnchantmentHelper$ContextAwareConsumer;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/enchantment/EnchantmentHelper$ContextAwareConsumer;accept(Lnet/minecraft/registry/entry/RegistryEntry;ILnet/minecraft/enchantment/EnchantmentEffectContext;)V"
            )
    )
    private static void limitLevel(
            @Coerce Object instance,
            class_6880<class_1887> enchantmentRegistryEntry,
            int i, class_9699 enchantmentEffectContext,
            Operation<Void> original
    ) {
        // Same substitution as the two-argument variant, with the effect context passed through
        // untouched.
        if (!ModConfig.defaultEnchants.contains(enchantmentRegistryEntry.method_55840())) {
            i = enchantmentRegistryEntry.comp_349().method_8183();// Use the enchantment's max level
        }
        original.call(instance, enchantmentRegistryEntry, i, enchantmentEffectContext);
    }

    @ModifyReturnValue(
            method = "getLevel",
            at = @At("RETURN")
    )
    private static int limitLevel(
            int original,
            class_6880<class_1887> enchantment,
            class_1799 stack
    ) {
        // Only a present enchant (level above 0) is replaced, so a missing non-default still reads
        // 0. A present one reads its max level: stored 1 with a max of 5 gives 5.
        if (original > 0 && !ModConfig.defaultEnchants.contains(enchantment.method_55840())) {
            return enchantment.comp_349().method_8183();// Use the enchantment's max level
        }
        return original;
    }
    @Unique
    private static class_9304 removeUntilReady(class_1799 stack, class_9304 component){
        // Copy enchantments into a modifiable list
        List<class_6880<class_1887>> enchantments = new ArrayList<>(component.method_57534());
        // Remove until under the limit
        while (countNonDefaults(enchantments) > ModConfig.nonDefaultEnchantLimit) {
            // Each pass drops the first non-default in the component's iteration order. With a
            // limit of 1 and non-defaults A, B, C in that order, A and B are dropped and C stays.
            removeFirstNonDefault(enchantments);
        }
        //this might be a Shit way of doing it if its bugged this might be why, dunno
        // Create a new builder from the original component
        class_9304.class_9305 builder = new class_9304.class_9305(component);
        // Drop the enchantments that were removed from the list
        builder.method_57548(enchantment -> !enchantments.contains(enchantment));

        // Always returns a newly built component, even when nothing was removed.
        return builder.method_57549();
    }

    @Unique
    private static int countNonDefaults(List<class_6880<class_1887>> enchantments) {
        int count = 0;
        for (class_6880<class_1887> enchantment : enchantments) {
            // Entries without a registry key are not counted, since they have no id to look up.
            Optional<class_2960> idOpt = enchantment.method_40230().map(class_5321::method_29177);
            if (idOpt.isPresent() && !ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
                count++;
            }
        }
        return count;
    }

    @Unique
    private static void removeFirstNonDefault(List<class_6880<class_1887>> enchantments) {
        // Stops after the first match, so one call removes at most one enchant; with no
        // non-default present the list is left as is.
        Iterator<class_6880<class_1887>> iterator = enchantments.iterator();
        while (iterator.hasNext()) {
            class_6880<class_1887> enchantment = iterator.next();
            Optional<class_2960> idOpt = enchantment.method_40230().map(class_5321::method_29177);
            if (idOpt.isPresent() && !ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
                iterator.remove();
                break;
            }
        }
    }


    @Unique
    private static void removeFirstNonDefaultEntry(List<class_1889> enchantments) {
        // A separate iterator is advanced in step with the for-each so it sits on the current
        // element when remove is called. The break right after it keeps the for-each's own
        // iterator from running on after the list has changed.
        Iterator<class_1889> iterator = enchantments.iterator();
        for (class_1889 enchantment : enchantments) {
            iterator.next();
            Optional<class_2960> idOpt = enchantment.field_9093.method_40230().map(class_5321::method_29177);
            if (idOpt.isPresent() && !ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
                iterator.remove();
                break;
            }
        }
    }
    @Unique
    private static int countNonDefaultEntries(List<class_1889> entries) {
        int count = 0;
        for(class_1889 entry : entries) {
            // Counts by the same rule as countNonDefaults, but reads each entry's registry entry
            // from field_9093.
            Optional<class_5321<class_1887>> keycompare = entry.field_9093.method_40230();
            Optional<class_2960> idOpt = keycompare.map(class_5321::method_29177);
            if (idOpt.isPresent() && !ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
                    count++;

            }
        }
        return count;
    }
    @WrapOperation(
            method = "apply",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/component/type/ItemEnchantmentsComponent$Builder;build()Lnet/minecraft/component/type/ItemEnchantmentsComponent;"
            )
    )
    private static class_9304 limitNonDefaultCount(
            class_9304.class_9305 instance,
            Operation<class_9304> original,
            class_1799 stack
    ){
        // Wraps the same build call in apply as limitLevel, so a built component is both
        // level-capped and trimmed to the non-default limit.
        class_9304 builtComponent = original.call(instance);
        return removeUntilReady(stack, builtComponent);
    }

    @ModifyVariable(
            method = "set",
            at = @At("HEAD"),
            argsOnly = true
    )
    private static class_9304 limitNonDefaultCount(class_9304 value, class_1799 stack) {

        // Every component passed to set is trimmed here before vanilla stores it.
        return removeUntilReady(stack, value);
    }



    @ModifyReturnValue(method = "generateEnchantments", at = @At(value = "RETURN", ordinal = 1))
    private static List<class_1889> limitNonDefaultCount(List<class_1889> original, @Local(argsOnly = true) class_1799 stack) {
        // Edits the returned list in place, dropping the first non-default entry until the count
        // fits the limit; only the second return point of generateEnchantments is affected.
        while (countNonDefaultEntries(original) > ModConfig.nonDefaultEnchantLimit) {
            removeFirstNonDefaultEntry(original);
        }
        return original;
    }
    @Inject(method = "getPossibleEntries", at = @At("TAIL"), cancellable = true)
    private static void keepOnlyDefaultEntries(int level, class_1799 stack, Stream<class_6880<class_1887>> possibleEnchantments, CallbackInfoReturnable<List<class_1889>> cir) {
        // Rebuilds the candidate list with only the entries whose id is in defaultEnchants.
        // Entries without a registry key are dropped too, so no non-default enchant comes back
        // from getPossibleEntries.
        List<class_1889> list = Lists.newArrayList();
        for(class_1889 entry : cir.getReturnValue()) {
            Optional<class_5321<class_1887>> keycompare = entry.field_9093.method_40230();
            Optional<class_2960> idOpt = keycompare.map(class_5321::method_29177);
            if (idOpt.isPresent() && ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
               list.add(entry);
            }
        }
        cir.setReturnValue(list);
    }
    /**
     * If the existing set already holds nonDefaultEnchantLimit or more non-default enchants, a
     * non-default candidate is refused before the normal check runs. In every other case the
     * normal check decides.
     */
    @Inject(method = "isCompatible", at = @At("HEAD"), cancellable = true)
    private static void denyTooManyNonDefaults(Collection<class_6880<class_1887>> existing, class_6880<class_1887> candidate, CallbackInfoReturnable<Boolean> cir) {
        // The collection is copied into a list only because countNonDefaults takes a List.
        List<class_6880<class_1887>> list = new ArrayList<>(existing);
        Optional<class_2960> idOpt = candidate.method_40230().map(class_5321::method_29177);

        // Example with a limit of 2: if existing already holds 2 non-defaults, a non-default
        // candidate gets false. A default candidate, or one without a registry key, falls through
        // to the vanilla check.
        if (countNonDefaults(list) >= ModConfig.nonDefaultEnchantLimit) {
            if (idOpt.isPresent() && !ModConfig.defaultEnchants.contains(idOpt.get().toString())) {
                cir.setReturnValue(false);
                cir.cancel();
            }
        }
    }
}
