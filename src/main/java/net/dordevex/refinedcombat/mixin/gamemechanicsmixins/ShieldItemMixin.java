/*
 * Gives every class_1819 item an enchantability of 15, using the same HEAD override of
 * getEnchantability in class_1792 that ElytraItemMixin uses.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1792;
import net.minecraft.class_1819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public class ShieldItemMixin {

    @Inject (method = "getEnchantability", at = @At ("HEAD"), cancellable = true)
    private void makeShieldEnchantable (CallbackInfoReturnable<Integer> cir) {
        // Items that are not class_1819 keep their normal enchantability.
        if ((Object) this instanceof class_1819) {
            cir.setReturnValue(15);
        }
    }
}
