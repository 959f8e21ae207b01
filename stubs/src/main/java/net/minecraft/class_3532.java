// Stand-in for Minecraft's MathHelper (class_3532).
package net.minecraft;

public class class_3532 {
    public static float method_15363(float value, float min, float max) { return value < min ? min : Math.min(value, max); } // clamp
    public static int method_15386(float value) { return (int) Math.ceil(value); } // ceil
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); } // lerp
}
