/*
 * Replaces the smash particles for smashes marked with the count 751, which the frost Mace
 * redirect sends when the held item has SNOW_EFFECT. For that count it spawns BRIGHTSNOW particles
 * in two groups, a scattered burst at the centre and a ring around it, then cancels the target
 * method. Any other count runs the target unchanged.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.frost;

import net.dordevex.refinedcombat.particle.ModParticles;
import net.minecraft.class_1936;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_243;
import net.minecraft.class_5945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5945.class)
public class Particle {
    @Inject(method = "spawnSmashAttackParticles(Lnet/minecraft/world/WorldAccess;Lnet/minecraft/util/math/BlockPos;I)V", at = @At("HEAD"), cancellable = true)
    private static void spawnSnowSmashParticles(class_1936 world, class_2338 pos, int count, CallbackInfo ci) {
        if (count == 751) {
            // Dropping the marker back to 750 sets the group sizes: 750 / 3 gives 250 burst
            // particles and 750 / 1.5 gives 500 ring particles.
            count = count - 1;
            // Particles start half a block above the point method_46558 returns for pos.
            class_243 center = pos.method_46558().method_1031(0.0, 0.5, 0.0);
            class_2388 blockStateParticleEffect = new class_2388(ModParticles.BRIGHTSNOW, world.method_8320(pos));
            int i;
            for(i = 0; i < count / 3.0F; ++i) {
                double x = center.field_1352 + world.method_8409().method_43059() / 2.0;
                double y = center.field_1351;
                double z = center.field_1350 + world.method_8409().method_43059() / 2.0;
                double velX = 0.2F * world.method_8409().method_43059();
                double velY = 0.2F * world.method_8409().method_43059();
                double velZ = 0.2F * world.method_8409().method_43059();
                world.method_8406(blockStateParticleEffect, x, y, z, velX, velY, velZ);
            }

            for(i = 0; i < count / 1.5F; ++i) {
                // Using i as an angle in radians places each particle on a circle of radius 3.5
                // around the centre, offset by half a value from method_43059; consecutive
                // integers land about 57 degrees apart, so the 500 points spread around the ring.
                double x = center.field_1352 + 3.5 * Math.cos(i) + world.method_8409().method_43059() / 2.0;
                double y = center.field_1351;
                double z = center.field_1350 + 3.5 * Math.sin(i) + world.method_8409().method_43059() / 2.0;
                // Ring particles use a quarter of the burst's 0.2 velocity factor, so they drift
                // rather than spray.
                double velX = 0.05F * world.method_8409().method_43059();
                double velY = 0.05F * world.method_8409().method_43059();
                double velZ = 0.05F * world.method_8409().method_43059();
                world.method_8406(blockStateParticleEffect, x, y, z, velX, velY, velZ);
            }
            // Cancelling stops the target from also spawning its own particles for this smash.
            ci.cancel();
        }
    }
}
