/*
 * Adds a handler at the end of the explode method of class_1671. The handler has no statements, so
 * explosions behave as they would without it.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1671;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1671.class)
public class FireworkDamageMixin {

    @Inject(method = "explode", at = @At("TAIL"))
    private void spawnPotionCloud(CallbackInfo ci) {
    }
}
