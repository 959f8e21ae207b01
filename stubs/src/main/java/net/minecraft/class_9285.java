// Stand-in for Minecraft's AttributeModifiersComponent (class_9285): attribute modifiers on an item.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_9285(List<class_9285.class_9287> comp_2393, boolean showInTooltip) { // comp_2393: modifiers
    public static final class_9285 field_49326 = new class_9285(List.of(), true); // DEFAULT
    public static class_9285.class_9286 method_57480() { return new class_9286(); } // builder

    public static class class_9286 { // Builder
        private final List<class_9285.class_9287> entries = new ArrayList<>();
        public class_9285.class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) { // add
            entries.add(new class_9287(attribute, modifier, slot));
            return this;
        }
        public class_9285 method_57486() { return new class_9285(List.copyOf(entries), true); } // build
    }

    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396, class_9274 comp_2397) { // Entry
    }
}
