package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1706;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class AnvilFix {

    @Shadow
    @Final
    private class_3915 field_7770;

    /**
     * Runs before each read of the level cost in updateResult, so the cap applies before the cost
     * is checked against 40, where a higher cost would empty the output, and again at TAIL on the
     * final value.
     */
    @Inject(method = "updateResult", at = {@At(value = "INVOKE", target = "Lnet/minecraft/screen/Property;get()I"), @At("TAIL")})
    private void refinedcombat$capAnvilCost(CallbackInfo ci) {
        int level = field_7770.method_17407();
        int maxLevelCost = 30;
        // Costs above 30 become 30, e.g. 39 shows as 30; costs of 30 or less are kept.
        if (level > maxLevelCost) {
            field_7770.method_17404(maxLevelCost);
        }
    }
}
