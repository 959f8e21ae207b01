package net.dordevex.refinedcombat.mixin.enchantmixins.traction;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1890;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class EntityMixin {

    @Shadow
    protected class_243 field_17046;

    /**
     * Runs at TAIL, so it overwrites whatever multiplier slowMovement itself stored.
     */
    @Inject(method = "slowMovement", at = @At("TAIL"))
    void noslow(class_2680 state, class_243 multiplier, CallbackInfo info) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1309 living) {
            // Reads the TRACTION_EFFECT level from the item in slot field_6166, looked up through
            // the world's registry on every call.
            int powerLevel = class_1890.method_8225(
                    living.method_37908()
                            .method_30349()
                            .method_46762(class_7924.field_41265)
                            .method_46747(ModEnchantments.TRACTION_EFFECT),
                    living.method_6118(class_1304.field_6166)
            );

            // With any level, the stored multiplier is the incoming one scaled by 2.0, e.g. 0.25
            // on an axis becomes 0.5. It never passes 1.0, or the incoming value where that is
            // higher, so a block that slows less than half never speeds the entity up.
            if (powerLevel > 0) {
                ((EntityAccessor) this).setMovementMultiplier(new class_243(
                        Math.min(multiplier.field_1352 * 2.0, Math.max(multiplier.field_1352, 1.0)),
                        Math.min(multiplier.field_1351 * 2.0, Math.max(multiplier.field_1351, 1.0)),
                        Math.min(multiplier.field_1350 * 2.0, Math.max(multiplier.field_1350, 1.0))));
            }
        }
    }
}
