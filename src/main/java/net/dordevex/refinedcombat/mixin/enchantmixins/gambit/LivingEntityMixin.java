/*
 * Gives a rebirth effect after a successful totem use: at each return of the target's tryUseTotem,
 * an entity whose chestplate stack is non-empty and has GAMBIT_EFFECT at level 1 or more receives
 * ModEffects.REBIRTH, built with 900 and 0.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.gambit;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "tryUseTotem", at = @At("RETURN"))
    private void addTotemEffect(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // Reading the return value means the effect follows only a use the target reported as
        // successful.
        if(!cir.getReturnValue()) return;
        if ((Object) this instanceof class_1309 player) {
            class_1799 chestplate = player.method_6118(class_1304.field_6174);
            if (!chestplate.method_7960() && class_1890.method_8225(player.method_37908().method_30349()
                    .method_46762(class_7924.field_41265).method_46747(ModEnchantments.GAMBIT_EFFECT), chestplate) > 0) {
                player.method_37222(new class_1293(ModEffects.REBIRTH, 900, 0), null);
            }
        }
    }
}
