// Stand-in for Minecraft's BlockPos (class_2338).
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }
    public static class_2338 method_49637(double x, double y, double z) { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // ofFloored
    public class_2338 method_10074() { return new class_2338(method_10263(), method_10264() - 1, method_10260()); } // down
    public class_2338 method_10084() { return new class_2338(method_10263(), method_10264() + 1, method_10260()); } // up
    public class_243 method_46558() { return new class_243(method_10263() + 0.5, method_10264() + 0.5, method_10260() + 0.5); } // toCenterPos
}
