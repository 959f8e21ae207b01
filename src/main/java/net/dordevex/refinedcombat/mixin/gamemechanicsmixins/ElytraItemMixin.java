/*
 * Gives every class_1770 item an enchantability of 15 by answering the getEnchantability method of
 * class_1792 early.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1770;
import net.minecraft.class_1792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ElytraItemMixin {

    @Inject (method = "getEnchantability", at = @At ("HEAD"), cancellable = true)
    private void makeElytraEnchantable (CallbackInfoReturnable<Integer> cir) {
        // The mixin applies to every class_1792, so this check limits the override to class_1770.
        // Other items run the normal method.
        if ((Object) this instanceof class_1770) {
            cir.setReturnValue(15);
        }
    }
}
