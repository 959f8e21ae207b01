// Stand-in for Minecraft's Position (class_2374).
package net.minecraft;

public interface class_2374 {
    double method_10216(); // getX
    double method_10214(); // getY
    double method_10215(); // getZ
}
