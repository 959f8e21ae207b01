/*
 * Client particle that keeps everything ComboParticle sets, namely lifetime, field_17867 and the
 * sprite re-pick on every tick, but is its own type with its own Factory. That lets combo breaks
 * be spawned separately from ordinary combo hits. Its Factory passes position, velocity and the
 * sprite provider straight through.
 */
package net.dordevex.refinedcombat.particle.custom;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

/**
 * The combo particle (12 ticks at field_17867 = 0.25f), spawned in bursts of ten when a combo breaks.
 */
public class ComboBreakParticle extends ComboParticle {

    protected ComboBreakParticle(class_638 clientWorld, double x, double y, double z,
                                 class_4002 spriteProvider, double xSpeed, double ySpeed, double zSpeed) {
        super(clientWorld, x, y, z, spriteProvider, xSpeed, ySpeed, zSpeed);
    }

    public static class Factory implements class_707<class_2400> {

        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Nullable
        @Override
        public class_703 method_3090(class_2400 parameters, class_638 clientWorld, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // parameters is ignored, and every particle from this factory shares the one provider
            // given to its constructor.
            return new ComboBreakParticle(clientWorld, x, y, z, this.spriteProvider, xSpeed, ySpeed, zSpeed);
        }
    }
}
