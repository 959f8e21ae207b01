// Stand-in for Minecraft's RaycastContext (class_3959).
package net.minecraft;

public class class_3959 {
    final class_243 start, end;
    public class_3959(class_243 start, class_243 end, class_3959.class_3960 shape, class_3959.class_242 fluid, class_1297 entity) { this.start = start; this.end = end; }
    public enum class_242 { // FluidHandling
        field_1348 // NONE
    }
    public enum class_3960 { // ShapeType
        field_17558 // COLLIDER
    }
}
