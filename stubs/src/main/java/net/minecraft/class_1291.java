// Stand-in for Minecraft's StatusEffect (class_1291): category, colour and attribute modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    private final class_4081 category;
    private final int color;
    private final Map<class_6880<class_1320>, class_1322> modifiers = new LinkedHashMap<>();
    protected class_1291(class_4081 category, int color) { this.category = category; this.color = color; }
    public class_4081 method_18792() { return category; } // getCategory
    public int method_5556() { return color; } // getColor
    public boolean method_5561() { return false; } // isInstant
    public boolean method_5552(int duration, int amplifier) { return false; } // canApplyUpdateEffect
    public boolean method_5572(class_1309 entity, int amplifier) { return true; } // applyUpdateEffect
    /**
     * Empty in this stub, so nothing happens; Minecraft's base version passes the target and
     * amplifier on to applyUpdateEffect.
     */
    public void method_5564(class_1297 source, class_1297 attacker, class_1309 target, int amplifier, double proximity) { } // applyInstantEffect
    public void method_52520(class_1309 entity, int amplifier) { } // onApplied
    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount, class_1322.class_1323 operation) { // addAttributeModifier
        modifiers.put(attribute, new class_1322(id, amount, operation));
        return this;
    }
    public void method_5555(class_5131 attributes, int amplifier) { // onApplied
        modifiers.forEach((attribute, m) -> attributes.method_45329(attribute).method_26835(new class_1322(m.comp_2447(), m.value() * (amplifier + 1), m.operation())));
    }
    public void method_5562(class_5131 attributes) { // onRemoved
        modifiers.forEach((attribute, m) -> attributes.method_45329(attribute).method_6200(m.comp_2447()));
    }
}
