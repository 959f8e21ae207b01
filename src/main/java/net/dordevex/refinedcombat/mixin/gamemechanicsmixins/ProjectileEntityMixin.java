/*
 * At the start of every tick of class_1676, the projectile's box is stretched along its current
 * velocity and grown by 0.0625. If any block state inside that box is in the
 * class_3481.field_21952 tag, the code calls method_5639(8f) on the projectile.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1676;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public class ProjectileEntityMixin {

    /*
    Set projectile on fire if passing through a campfire.
     */
    @SuppressWarnings("InvalidInjectorMethodSignature")
    @Inject(
            method = "tick",
            at = @At(value = "HEAD", target = "Lnet/minecraft/entity/projectile/ProjectileEntity;move(Lnet/minecraft/entity/MovementType;Lnet/minecraft/util/math/Vec3d;)V")
    )
    private void preMoveFireCheck(CallbackInfo ci) {
        class_1676 entity = (class_1676) (Object) this;
        class_243 vec3d = entity.method_18798();
        // Stretching by one velocity step also covers the space the projectile moves through this
        // tick, so a fast projectile cannot skip past a matching block.
        class_238 boundingBox = entity.method_5829().method_18804(vec3d).method_1014(0.0625);

        // anyMatch stops at the first matching state. If no state matches, nothing changes.
        if (entity.method_37908().method_29546(boundingBox).anyMatch(state -> state.method_26164(class_3481.field_21952))) {
            entity.method_5639(8f);
        }
    }

}
