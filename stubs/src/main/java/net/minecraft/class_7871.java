// Stand-in for Minecraft's RegistryEntryLookup (class_7871): finds entries by key.
package net.minecraft;

import java.util.Optional;

public interface class_7871<T> {
    Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key); // getOptional
    default class_6880.class_6883<T> method_46747(class_5321<T> key) { // getOrThrow
        return method_46746(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }
    Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag); // getOptional(tag)
    default class_6885.class_6888<T> method_46735(class_6862<T> tag) { return method_46733(tag).orElseThrow(); } // getOrThrow(tag)
}
