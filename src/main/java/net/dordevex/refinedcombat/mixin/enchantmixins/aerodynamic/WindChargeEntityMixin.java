/*
 * Redirects every setVelocity call made in the class_1927 method collectBlocksAndDamageEntities,
 * so the vector given to each target can be changed per target. The horizontal part is doubled
 * only when method_46406 yields a class_8956 and the target has an AERODYNAMIC_EFFECT item in slot
 * field_6172. Every other call receives the original vector.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.aerodynamic;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1927;
import net.minecraft.class_243;
import net.minecraft.class_7924;
import net.minecraft.class_8956;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1927.class)
public abstract class WindChargeEntityMixin {

    @Shadow @Final @Nullable private class_1297 field_9185;

    @Shadow
    public abstract @Nullable class_1297 method_46406();

    @Redirect(
            method = "collectBlocksAndDamageEntities",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/Entity;setVelocity(Lnet/minecraft/util/math/Vec3d;)V")
    )
    private void rc$boostWindChargeKnockback(class_1297 target, class_243 velocity) {
        // Stays false for targets that are not class_1309 or whose field_6172 stack is empty,
        // which sends them down the unchanged branch.
        boolean hasAerodynamic = false;
        class_1297 source = method_46406();
        if (target instanceof class_1309 living) {
            class_1799 legs = living.method_6118(class_1304.field_6172);
            if (!legs.method_7960()) {
                hasAerodynamic = (class_1890.method_8225(
                        living.method_37908().method_30349().method_46762(class_7924.field_41265)
                                .method_46747(ModEnchantments.AERODYNAMIC_EFFECT),
                        legs
                ) > 0);
            }
        }

        if (source instanceof class_8956 && hasAerodynamic) {
            // Y is left alone; for example (0.4, 0.6, -0.2) becomes (0.8, 0.6, -0.4).
            class_243 boosted = new class_243(velocity.field_1352 * 2.0, velocity.field_1351, velocity.field_1350 * 2.0);
            target.method_18799(boosted);
            // field_6037 is set only on the boosted path.
            target.field_6037 = true;
        } else {
            target.method_18799(velocity);
        }
    }


}
