// Stand-in for Minecraft's EntityAttributeInstance (class_1324): a base value and its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> type;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private double baseValue;
    public class_1324(class_6880<class_1320> type) { this.type = type; this.baseValue = type.comp_349().method_6169(); }
    public double method_6201() { return baseValue; } // getBaseValue
    public void method_6192(double value) { baseValue = value; } // setBaseValue
    /**
     * A modifier whose id is already present silently replaces it; Minecraft throws an
     * IllegalArgumentException instead.
     */
    public void method_26835(class_1322 modifier) { modifiers.put(modifier.comp_2447(), modifier); } // addTemporaryModifier
    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; } // removeModifier
    public class_1322 method_6199(class_2960 id) { return modifiers.get(id); } // getModifier
    public double method_6194() { // getValue
        double value = baseValue;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6328) value += m.value();
        double total = value;
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6330) total += value * m.value();
        for (class_1322 m : modifiers.values()) if (m.operation() == class_1322.class_1323.field_6331) total *= 1 + m.value();
        return type.comp_349().method_6165(total);
    }
}
