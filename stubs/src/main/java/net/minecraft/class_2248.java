// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);
    private final float slipperiness;
    public class_2248(float slipperiness) { this.slipperiness = slipperiness; }
    public class_2680 method_9564() { return defaultState; } // getDefaultState
    public float method_9499() { return slipperiness; } // getSlipperiness
    /**
     * Prints the bare registry id, where Minecraft prints it wrapped as Block{id}.
     */
    @Override public String toString() { return String.valueOf(class_7923.field_41175.method_10221(this)); }
}
