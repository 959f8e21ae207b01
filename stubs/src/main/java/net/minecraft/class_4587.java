// Stand-in for Minecraft's MatrixStack (class_4587): one entry, the identity; no transforms.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    private final class_4587.class_4665 entry = new class_4587.class_4665();
    public class_4587() { }
    public class_4587.class_4665 method_23760() { return entry; } // peek
    public static class class_4665 { // Entry
        private final Matrix4f field_21327 = new Matrix4f(); // positionMatrix
        public class_4665() { }
        public Matrix4f method_23761() { return field_21327; } // getPositionMatrix
    }
}
