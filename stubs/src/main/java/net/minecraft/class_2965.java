// Stand-in for Minecraft's ProjectileDispenserBehavior (class_2965): names the projectile item a
// dispenser shoots; the stand-in shoots nothing.
package net.minecraft;

public class class_2965 implements class_2357 {
    public final class_1792 item;
    public class_2965(class_1792 item) { this.item = item; }
}
