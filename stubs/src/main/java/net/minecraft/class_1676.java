// Stand-in for Minecraft's ProjectileEntity (class_1676): a projectile with an owner.
package net.minecraft;

public class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;
    public class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
    public class_1297 method_24921() { return owner; } // getOwner
    public void method_7432(class_1297 owner) { this.owner = owner; } // setOwner
    public class_1297 method_37225() { return owner != null ? owner : this; } // getEffectCause
    public void method_7485(double x, double y, double z, float speed, float divergence) { // setVelocity
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
    }
}
