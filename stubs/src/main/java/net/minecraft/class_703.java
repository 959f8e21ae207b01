// Stand-in for Minecraft's Particle (class_703): position, motion, colour and age; it moves by its
// velocity each tick and dies at its max age. Nothing is drawn.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851; // world
    public double field_3858, field_3838, field_3856; // prevPosX, prevPosY, prevPosZ
    public double field_3874, field_3854, field_3871; // x, y, z
    public double field_3852, field_3869, field_3850; // velocityX, velocityY, velocityZ
    public float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F; // red, green, blue, alpha
    public float field_3839, field_3857; // angle, prevAngle
    public float field_28786 = 0.98F; // velocityMultiplier
    public float field_3844; // gravityStrength
    public int field_3866; // age
    public int field_3847; // maxAge
    public final class_5819 field_3840 = class_5819.method_43047(); // random
    protected boolean field_3843; // dead

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        field_3858 = field_3874 = x; field_3838 = field_3854 = y; field_3856 = field_3871 = z;
        field_3847 = 20;
    }
    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        field_3852 = vx; field_3869 = vy; field_3850 = vz;
    }
    public abstract class_3999 method_18122(); // getType
    public void method_3070() { // tick
        field_3858 = field_3874; field_3838 = field_3854; field_3856 = field_3871;
        if (field_3866++ >= field_3847) { field_3843 = true; return; }
        field_3869 -= 0.04 * field_3844;
        field_3874 += field_3852; field_3854 += field_3869; field_3871 += field_3850;
        field_3852 *= field_28786; field_3869 *= field_28786; field_3850 *= field_28786;
    }
    public boolean method_3086() { return !field_3843; } // isAlive
    public void method_3077(int maxAge) { field_3847 = maxAge; } // setMaxAge
    public void method_34753(double vx, double vy, double vz) { field_3852 = vx; field_3869 = vy; field_3850 = vz; } // setVelocity
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) { } // buildGeometry
}
