// Stand-in for Minecraft's Vec3d (class_243): an immutable 3D vector.
package net.minecraft;

public class class_243 implements class_2374 {
    public static final class_243 field_1353 = new class_243(0, 0, 0); // ZERO
    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z
    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }
    public static class_243 method_24954(class_2382 v) { return new class_243(v.method_10263(), v.method_10264(), v.method_10260()); } // of
    public double method_10216() { return field_1352; } // getX
    public double method_10214() { return field_1351; } // getY
    public double method_10215() { return field_1350; } // getZ
    public class_243 method_1031(double x, double y, double z) { return new class_243(field_1352 + x, field_1351 + y, field_1350 + z); } // add
    public class_243 method_1019(class_243 v) { return method_1031(v.field_1352, v.field_1351, v.field_1350); } // add
    public class_243 method_1020(class_243 v) { return method_1031(-v.field_1352, -v.field_1351, -v.field_1350); } // subtract
    public class_243 method_1021(double f) { return new class_243(field_1352 * f, field_1351 * f, field_1350 * f); } // multiply
    public double method_1026(class_243 v) { return field_1352 * v.field_1352 + field_1351 * v.field_1351 + field_1350 * v.field_1350; } // dotProduct
    public double method_1027() { return method_1026(this); } // lengthSquared
    public double method_1033() { return Math.sqrt(method_1027()); } // length
    /**
     * Scales by the reciprocal of the length, whereas Minecraft divides each part by it, so a
     * result can differ in its last bit.
     */
    public class_243 method_1029() { double l = method_1033(); return l < 1.0E-4 ? field_1353 : method_1021(1 / l); } // normalize
    public double method_1025(class_243 v) { return method_1020(v).method_1027(); } // squaredDistanceTo
    public double method_1022(class_243 v) { return Math.sqrt(method_1025(v)); } // distanceTo
    /**
     * Compares with ==, unlike Minecraft's Double.compare, so 0.0 equals -0.0 and NaN never equals
     * itself.
     */
    @Override public boolean equals(Object o) { return o instanceof class_243 v && v.field_1352 == field_1352 && v.field_1351 == field_1351 && v.field_1350 == field_1350; }
    @Override public int hashCode() { return java.util.Objects.hash(field_1352, field_1351, field_1350); }
    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
