/*
 * A client particle whose constructor sets its fields and picks a sprite from the stored provider.
 * Each method_3070 update runs the superclass update and then picks a sprite again, so the sprite
 * is re-chosen after every update. Factory keeps the provider it was built with and creates one
 * particle per request at the given position and velocity.
 */
package net.dordevex.refinedcombat.particle;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

public class SerratedMediumParticle extends class_4003 {
    /**
     * Kept so that method_3070 can re-pick the sprite on every update, not only at construction.
     */
    private final class_4002 spriteProvider;

    protected SerratedMediumParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double xSpeed, double ySpeed, double zSpeed) {
        super(clientWorld, x, y, z, xSpeed, ySpeed, zSpeed);

        this.field_3847 = 10;
        this.field_28786 = 0.8f;

        this.spriteProvider = spriteProvider;

        // Chosen here so the particle has a sprite before its first update.
        this.method_18142(spriteProvider);

        this.field_3861 = 1f;
        this.field_3842 = 1f;
        this.field_3859 = 1f;
        this.field_3841 = 0.5f;
    }

    @Override
    public void method_3070() {
        super.method_3070();
        // Must come after super.method_3070() so the sprite reflects the state that update
        // produced.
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

        @Override
        @Nullable
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // The velocity arguments become the constructor's speed values. The class_2400
            // parameters object is not read.
            return new SerratedMediumParticle(world, x, y, z, spriteProvider, velocityX, velocityY, velocityZ);
        }
    }
}
