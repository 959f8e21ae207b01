/*
 * Replaces the item predicate that getProjectiles returns for class_1764, so the crossbow accepts
 * a fixed list of items that includes QUANTUM_ARROW.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import java.util.function.Predicate;

import net.dordevex.refinedcombat.item.ModItems;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1764.class)
public abstract class CrossbowItemMixin {

    /**
     * Cancels at HEAD, so the vanilla body never runs and its predicate is never built.
     */
    @Inject(method = "getProjectiles", at = @At("HEAD"), cancellable = true)
    private void injectGetProjectiles(CallbackInfoReturnable<Predicate<class_1799>> cir) {
        // A stack is accepted only if it is one of these five items, including
        // ModItems.QUANTUM_ARROW.
        Predicate<class_1799> customPredicate = stack ->
                stack.method_31574(class_1802.field_8107) ||
                        stack.method_31574(class_1802.field_8639) ||
                        stack.method_31574(class_1802.field_8087) ||
                        stack.method_31574(class_1802.field_8236) ||
                        stack.method_31574(ModItems.QUANTUM_ARROW);

        // Setting the return value on this cancellable callback ends the method with this
        // predicate. A new lambda is created on each call.
        cir.setReturnValue(customPredicate);
    }
}
