// Stand-in for Minecraft's Enchantment (class_1887): a description, a definition and effect lists
// keyed by component type.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Only the maximum level is read from the definition here; Minecraft's enchanting costs, item
 * checks and effect handling are absent.
 */
public record class_1887(class_2561 description, class_1887.class_9427 definition, class_6885<class_1887> exclusiveSet, class_9323 effects) {
    public int method_8183() { return definition.maxLevel(); } // getMaxLevel
    public static class_1887.class_9700 method_60030(class_1887.class_9427 definition) { return new class_9700(definition); } // builder
    public static class_1887.class_9426 method_58441(int base, int perLevelAboveFirst) { return new class_9426(base, perLevelAboveFirst); } // leveledCost
    public static class_1887.class_9427 method_58442(class_6885<class_1792> supportedItems, int weight, int maxLevel, class_9426 minCost, class_9426 maxCost, int anvilCost, class_9274... slots) { // definition
        return new class_9427(supportedItems, Optional.empty(), weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }

    public record class_9426(int base, int perLevelAboveFirst) { } // Cost

    public record class_9427(class_6885<class_1792> supportedItems, Optional<class_6885<class_1792>> primaryItems, int weight, int maxLevel, // Definition
                             class_9426 minCost, class_9426 maxCost, int anvilCost, List<class_9274> slots) { }

    public static class class_9700 { // Builder
        private final class_9427 definition;
        private final class_9323.class_9324 effects = class_9323.method_57827();
        private final java.util.Map<class_9331<?>, List<Object>> lists = new java.util.LinkedHashMap<>();
        public class_9700(class_9427 definition) { this.definition = definition; }
        @SuppressWarnings("unchecked")
        private <E> List<E> list(class_9331<List<E>> type) {
            return (List<E>) lists.computeIfAbsent(type, t -> { List<Object> l = new ArrayList<>(); effects.method_57840((class_9331<List<Object>>) (Object) t, l); return l; });
        }
        public <E> class_1887.class_9700 method_60063(class_9331<List<class_9710<E>>> type, class_9703 enchanted, class_9703 affected, E effect) { // addEffect
            list(type).add(new class_9710<>(enchanted, affected, effect, Optional.empty()));
            return this;
        }
        public <E> class_1887.class_9700 method_60066(class_9331<List<class_9698<E>>> type, E effect) { // addEffect
            list(type).add(new class_9698<>(effect, Optional.empty()));
            return this;
        }
        public class_1887 method_60060(class_2960 id) { // build
            return new class_1887(class_2561.method_43471("enchantment." + id.method_12836() + "." + id.method_12832()), definition,
                    new class_6885.class_6886<>(List.of()), effects.method_57838());
        }
    }
}
