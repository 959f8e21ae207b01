// Stand-in for Minecraft's Registry (class_2378): values by id, with their entries and tags.
package net.minecraft;

import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public interface class_2378<T> extends class_7871<T>, Iterable<T> {
    class_5321<? extends class_2378<T>> method_30517(); // getKey
    T method_10223(class_2960 id); // get
    class_2960 method_10221(T value); // getId
    Set<class_2960> method_10235(); // getIds
    Optional<class_6880.class_6883<T>> method_55841(class_2960 id); // getEntry
    class_6880<T> method_47983(T value); // getEntry
    Stream<class_6880.class_6883<T>> method_40270(); // streamEntries
    Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag); // getEntryList

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { // register
        ((class_2370<V>) registry).add(id, value);
        return value;
    }
    static <V, T extends V> T method_10226(class_2378<V> registry, String id, T value) { // register
        return method_10230(registry, class_2960.method_60654(id), value);
    }
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) { // registerReference
        return ((class_2370<T>) registry).add(id, value);
    }
}
