// Stand-in for Minecraft's BlockDustParticle (class_727).
package net.minecraft;

public class class_727 extends class_4003 {
    protected final class_2338 field_17884; // blockPos
    /**
     * The state argument is ignored here; Minecraft takes the particle's sprite and colour from
     * it.
     */
    public class_727(class_638 world, double x, double y, double z, double vx, double vy, double vz, class_2680 state, class_2338 pos) {
        super(world, x, y, z, vx, vy, vz);
        this.field_17884 = pos;
        this.field_3844 = 1.0F;
    }
    public class_3999 method_18122() { return class_3999.field_17829; } // getType
}
