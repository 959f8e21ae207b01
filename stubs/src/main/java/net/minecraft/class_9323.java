// Stand-in for Minecraft's ComponentMap (class_9323): component values by type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_9323 {
    <T> T method_57829(class_9331<? extends T> type); // get
    default <T> T method_57830(class_9331<? extends T> type, T fallback) { T v = method_57829(type); return v != null ? v : fallback; } // getOrDefault
    default boolean method_57832(class_9331<?> type) { return method_57829(type) != null; } // contains
    static class_9323.class_9324 method_57827() { return new class_9324(); } // builder

    class class_9324 {
        private final Map<class_9331<?>, Object> values = new HashMap<>();
        public <T> class_9323.class_9324 method_57840(class_9331<T> type, T value) { values.put(type, value); return this; } // add
        public class_9323.class_9324 method_57839(class_9323 base) { // addAll
            // Only a Simple map is copied here, so any other class_9323 adds nothing, while
            // Minecraft's addAll copies every component of the base.
            if (base instanceof Simple simple) values.putAll(simple.values);
            return this;
        }
        public class_9323 method_57838() { return new Simple(new HashMap<>(values)); } // build
    }

    record Simple(Map<class_9331<?>, Object> values) implements class_9323 {
        @SuppressWarnings("unchecked")
        public <T> T method_57829(class_9331<? extends T> type) { return (T) values.get(type); }
    }
}
