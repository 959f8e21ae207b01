// Stand-in for Minecraft's BillboardParticle (class_3940): a particle with a size.
package net.minecraft;

public abstract class class_3940 extends class_703 {
    public float field_17867 = 0.1F; // scale
    protected class_3940(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }
    public float method_18132(float tickDelta) { return field_17867; } // getSize
    protected abstract float method_18133(); // getMinU
    protected abstract float method_18134(); // getMaxU
    protected abstract float method_18135(); // getMinV
    protected abstract float method_18136(); // getMaxV
}
