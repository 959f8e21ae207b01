// Stand-in for Minecraft's BlockColors (class_324): no block here is tinted.
package net.minecraft;

public class class_324 {
    public int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex) { return -1; } // getColor
}
