// Stand-in for Minecraft's EntityAttributeModifier (class_1322).
package net.minecraft;

public record class_1322(class_2960 comp_2447, double value, class_1322.class_1323 operation) { // comp_2447: id
    public enum class_1323 { // Operation
        field_6328, field_6330, field_6331 // ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
    }
}
