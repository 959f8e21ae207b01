/*
 * Client sprite particle with the longest lifetime and the smallest field_17867 of the particle
 * classes here. The constructor fixes those values, field_28786 and the three channels, then picks
 * a first sprite. Each tick, method_3070 runs the base update and picks the sprite again from the
 * provider kept in a field. Factory passes position, velocity and its one provider through.
 */
package net.dordevex.refinedcombat.particle.custom;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

/**
 * Sprite particle living 20 ticks at field_17867 = 0.1f.
 */
public class SnowParticle extends class_4003 {

    private final class_4002 spriteProvider;

    protected SnowParticle(class_638 clientWorld, double x, double y, double z,
                           class_4002 spriteProvider, double xSpeed, double ySpeed, double zSpeed) {
        super(clientWorld, x, y, z, xSpeed, ySpeed, zSpeed);
        // Twice ParryParticle's lifetime. The 0.1f set below is less than half of ComboParticle's
        // 0.25f.
        this.field_3847 = 20;
        this.field_28786 = 0.0f;
        this.spriteProvider = spriteProvider;

        this.method_18142(spriteProvider);
        this.field_3861 = 1.0F;
        this.field_3842 = 1.0F;
        this.field_3859 = 1.0F;
        this.field_17867 = 0.1f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Runs after the base update so the sprite follows this tick's updated state.
        this.method_18142(spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    public static class Factory implements class_707<class_2400> {

        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Nullable
        @Override
        public class_703 method_3090(class_2400 parameters, class_638 clientWorld, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // The parameters object is not read; all particles from this factory share one
            // provider.
            return new SnowParticle(clientWorld, x, y, z, this.spriteProvider, xSpeed, ySpeed, zSpeed);
        }
    }
}
