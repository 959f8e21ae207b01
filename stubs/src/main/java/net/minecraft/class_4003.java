// Stand-in for Minecraft's SpriteBillboardParticle (class_4003): a billboard showing one sprite.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
    public class_1058 field_17886; // sprite
    protected class_4003(class_638 world, double x, double y, double z, double vx, double vy, double vz) { super(world, x, y, z, vx, vy, vz); }
    public void method_18141(class_1058 sprite) { field_17886 = sprite; } // setSprite
    public void method_18142(class_4002 provider) { method_18141(provider.method_18138(field_3866, field_3847)); } // setSpriteForAge
    public void method_18140(class_4002 provider) { method_18141(provider.method_18139(field_3840)); } // setSprite
    protected float method_18133() { return 0.0F; } // getMinU
    protected float method_18134() { return 1.0F; } // getMaxU
    protected float method_18135() { return 0.0F; } // getMinV
    protected float method_18136() { return 1.0F; } // getMaxV
}
