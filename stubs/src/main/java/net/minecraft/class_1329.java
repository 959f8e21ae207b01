// Stand-in for Minecraft's ClampedEntityAttribute (class_1329).
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min, max;
    public class_1329(String translationKey, double fallback, double min, double max) { super(translationKey, fallback); this.min = min; this.max = max; }
    /**
     * A NaN value stays NaN here; Minecraft returns the minimum for NaN.
     */
    @Override public double method_6165(double value) { return Math.max(min, Math.min(max, value)); } // clamp
}
