// Stand-in for Minecraft's MatrixStack (class_4587): only the members this mod uses; no game logic.
package net.minecraft;

public class class_4587 {
    public class_4587() { }
    public class_4587.class_4665 method_23760() { return null; } // peek
    public static class class_4665 {
        public class_4665() { }
        public org.joml.Matrix4f method_23761() { return null; } // getPositionMatrix
    }
}
