/*
 * Draws a flat square at the particle's position, but only while the client player's stack in slot
 * class_1304.field_6169 has ModEnchantments.AWARENESS_EFFECT above level zero. The constructor
 * sets field_3847 to 100, field_3841 to 0.2 and field_3852, field_3869 and field_3850 to zero.
 * Each tick lowers field_3841 by 0.2/field_3847, taking it from 0.2 to 0 over 100 ticks.
 * method_3074 rebuilds the quad every frame from the interpolated position and the sprite's UV
 * bounds, and vertex writes each corner.
 */
package net.dordevex.refinedcombat.particle.custom;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4608;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_746;
import net.minecraft.class_765;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class FootstepParticle extends class_4003 {

    private final class_4002 spriteProvider;
    /**
     * A random value in [0, 0.0005) added to the drawn height, so overlapping footsteps at the
     * same y get slightly different heights; for example, offsets of 0.0001 and 0.0003 put two
     * quads 0.0002 apart.
     */
    private final double offset;

    protected FootstepParticle(class_638 clientWorld, double x, double y, double z,
                           class_4002 spriteProvider, double xSpeed, double ySpeed, double zSpeed) {
        super(clientWorld, x, y, z, xSpeed, ySpeed, zSpeed);
        this.field_3847 = 100;
        this.field_28786 = 0.0f;
        this.spriteProvider = spriteProvider;

        this.method_18142(spriteProvider);
        this.field_3861 = 1.0F;
        this.field_3842 = 1.0F;
        this.field_3859 = 1.0F;
        // Starting value for the fade. With field_3847 = 100, method_3070 subtracts 0.002 per
        // tick.
        this.field_3841 = 0.2f;
        this.field_17867 = 0.6f;
        // Set together with the zeroed fields below in the constructor, so these values hold from
        // creation.
        this.field_3839 = 0.0f;
        this.field_3857 = 0.0f;
        this.field_3852 = 0.0D;
        this.field_3869 = 0.0D;
        this.field_3850 = 0.0D;

        this.offset = Math.random() * 0.0005D;

    }

    @Override
    public void method_3070() {
        // fade out over the particle's lifetime
        this.field_3841 -= (float) (0.2 / this.field_3847);
        // The fade step happens before the parent tick, and the sprite is chosen again after it.
        super.method_3070();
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
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new FootstepParticle(world, x, y, z, this.spriteProvider, xSpeed, ySpeed, zSpeed);
        }
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        // check if the player has the awareness enchant
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;
        // The assert runs only when the JVM enables assertions; otherwise a null field_1724 would
        // fail at method_6118 on the next line.
        assert player != null;
        // If method_7960 is true, the condition below short-circuits and the registry lookup is
        // skipped.
        class_1799 helmet = player.method_6118(class_1304.field_6169);
        // Resolves AWARENESS_EFFECT through the world's registry for class_7924.field_41265 and
        // asks class_1890.method_8225 for its value on helmet; only a result above zero draws the
        // quad.
        if (!helmet.method_7960() && class_1890.method_8225(player.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.AWARENESS_EFFECT), helmet) > 0){
            // flat quad on the ground, lifted slightly by the offset
            class_243 camPos = camera.method_19326();
            // Interpolates between the previous and current coordinates with tickDelta and
            // subtracts the camera position, because the vertices are emitted relative to the
            // camera.
            float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - camPos.field_1352);
            // Lifts the quad by 0.00001 plus the offset; for example, an offset of 0.0003 puts it
            // 0.00031 above the interpolated height.
            float y = (float)((float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - camPos.field_1351) + 0.00001d + this.offset );
            float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - camPos.field_1350);
            float size = this.method_18132(tickDelta);
            float minU = this.method_18133();
            float maxU = this.method_18134();
            float minV = this.method_18135();
            float maxV = this.method_18136();
            // Corners lie at ±size/2 on x and z only, so the square is flat; for example, a size
            // of 0.6 spans -0.3 to +0.3 around the centre.
            float halfSize = size / 2;
            float negHalfSize = -size / 2;
            // Uses a fresh class_4587, so the only transform applied is the one that stack starts
            // with.
            class_4587 matrixStack = new class_4587();
            class_4587.class_4665 entry = matrixStack.method_23760();
            Matrix4f matrix4f = entry.method_23761();
            // The corners go (-,-), (-,+), (+,+), (+,-) around the edge, with maxU on the
            // negative-x side and V following z.
            vertex(vertexConsumer, matrix4f, x + negHalfSize, y, z + negHalfSize, maxU, maxV);
            vertex(vertexConsumer, matrix4f, x + negHalfSize, y, z + halfSize, maxU, minV);
            vertex(vertexConsumer, matrix4f, x + halfSize, y, z + halfSize, minU, minV);
            vertex(vertexConsumer, matrix4f, x + halfSize, y, z + negHalfSize, minU, maxV);
        }
    }

    /**
     * Writes one corner with the four colour fields, the fixed values class_4608.field_21444 and
     * class_765.field_32767, and the vector (0, 1, 0), so every corner of the quad gets identical
     * colour and light.
     */
    private void vertex(class_4588 vertexConsumer, Matrix4f positionMatrix, float x, float y, float z, float u, float v) {
        vertexConsumer.method_22918(positionMatrix, x, y, z)
                .method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841)
                .method_22913(u, v)
                .method_22922(class_4608.field_21444)
                .method_60803(class_765.field_32767)
                .method_22914(0.0F, 1.0F, 0.0F);
    }
}
