// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the static registries of class_7923
// plus the data-driven ones (enchantments, damage types), created empty when first asked for.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public interface class_5455 extends class_7225.class_7874 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key); // get

    class class_6890 implements class_5455 {
        private final Map<class_5321<?>, class_2370<?>> registries = new HashMap<>();
        @SuppressWarnings("unchecked")
        public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
            class_2378<?> known = class_7923.byKey(key);
            if (known != null) return (class_2378<E>) known;
            return (class_2378<E>) registries.computeIfAbsent(key, k -> new class_2370<>((class_5321) k));
        }
        @SuppressWarnings("unchecked")
        public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
            return Optional.of((class_7225.class_7226<T>) (Object) method_30530(key));
        }
    }
}
