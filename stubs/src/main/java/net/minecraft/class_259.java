// Stand-in for Minecraft's VoxelShapes (class_259): only the members this mod uses; no game logic.
package net.minecraft;

public class class_259 {
    public class_259() { }
    public static class_265 method_1073() { return null; } // empty
}
