/*
 * Builds a class_727 particle for class_2388 parameters, the type BRIGHTSNOW in ModParticles is
 * registered with. The Factory ignores the parameter and always passes
 * class_2246.field_10491.method_9564() together with a class_2338 made by truncating x, y and z.
 * It then replaces the velocity with random jitter and sets a random value through method_3077.
 * The constructor swaps the sprite for one looked up for that state and tints the colour fields
 * with the block colour.
 */
package net.dordevex.refinedcombat.particle.custom;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_727;

import org.jetbrains.annotations.Nullable;

public class BrightSnowDustParticle extends class_727 {

    private final class_2338 blockPos;
    private final float sampleU;
    private final float sampleV;

    public BrightSnowDustParticle(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_2680 state, class_2338 pos) {
        super(world, x, y, z, vx, vy, vz, state, pos);

        blockPos = pos;

        // This runs after the super constructor, so the sprite set here overwrites any sprite that
        // constructor chose.
        this.method_18141(class_310.method_1551().method_1541().method_3351().method_3339(state));
        this.field_3844 = 1.0F;
        this.field_3861 = 1.0F;
        this.field_3842 = 1.0F;
        this.field_3859 = 1.0F;
        // Tint with the block colour unless the state is a grass block.
        if (!state.method_27852(class_2246.field_10219)) {
            // k packs three 8-bit channels as 0xRRGGBB. For example, k = 0x80FF40 scales the three
            // fields to 128/255 ≈ 0.50, 255/255 = 1.0 and 64/255 ≈ 0.25.
            int k = class_310.method_1551().method_1505().method_1697(state, world, pos, 0);
            this.field_3861 *= (float)(k >> 16 & 0xFF) / 255.0F;
            this.field_3842 *= (float)(k >> 8 & 0xFF) / 255.0F;
            this.field_3859 *= (float)(k & 0xFF) / 255.0F;
        }
        // Each value is a draw from field_3840.method_43057 scaled by 3.
        this.sampleU = this.field_3840.method_43057() * 3.0F;
        this.sampleV = this.field_3840.method_43057() * 3.0F;
    }

    public static class Factory implements class_707<class_2388> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Nullable
        @Override
        public class_703 method_3090(class_2388 parameter, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {


            BrightSnowDustParticle brightSnowDustParticle = new BrightSnowDustParticle(clientWorld, x, y, z, velocityX,
                    velocityY, velocityZ, class_2246.field_10491.method_9564(), new class_2338((int) x, (int) y, (int) z));

            // Replaces the velocity handed to the constructor. The horizontal parts become
            // method_43059 draws divided by 30, and the vertical part keeps velocityY plus a draw
            // divided by 2.
            brightSnowDustParticle.method_34753(clientWorld.field_9229.method_43059() / 30.0D,
                    velocityY + clientWorld.field_9229.method_43059() / 2.0D,
                    clientWorld.field_9229.method_43059() / 30.0D);

            // The value passed is 20 plus a draw from method_43048(20).
            brightSnowDustParticle.method_3077(clientWorld.field_9229.method_43048(20) + 20);


            return brightSnowDustParticle;
        }
    }
}
