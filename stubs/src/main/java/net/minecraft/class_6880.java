// Stand-in for Minecraft's RegistryEntry (class_6880): a registered value with its key and tags.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349(); // value
    Optional<class_5321<T>> method_40230(); // getKey
    boolean method_40220(class_6862<T> tag); // isIn
    default boolean method_40225(class_5321<T> key) { return method_40230().map(key::equals).orElse(false); } // matchesKey
    default String method_55840() { return method_40230().map(k -> k.method_29177().toString()).orElse("[unregistered]"); } // getIdAsString

    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        private final class_2370<T> registry;
        /**
         * Key and value are fixed at construction here; Minecraft's Reference can be created
         * unbound, and its value() throws until it is bound.
         */
        public class_6883(class_5321<T> key, T value, class_2370<T> registry) { this.key = key; this.value = value; this.registry = registry; }
        public T comp_349() { return value; }
        public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        public class_5321<T> method_40237() { return key; } // registryKey
        public boolean method_40220(class_6862<T> tag) { return registry.tagIds(tag).contains(key.method_29177()); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
