// Stand-in for Minecraft's RegistryWrapper (class_7225) and its WrapperLookup: registries seen by key.
package net.minecraft;

import java.util.stream.Stream;

public interface class_7225<T> extends class_7871<T> {
    Stream<class_6880.class_6883<T>> method_42017(); // streamEntries

    interface class_7226<T> extends class_7225<T> {
        class_5321<? extends class_2378<? extends T>> method_46765(); // getRegistryKey
    }

    interface class_7874 {
        <T> java.util.Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key); // getOptionalWrapper
        default <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> key) { // getWrapperOrThrow
            return this.<T>method_46759(key).orElseThrow(() -> new IllegalStateException("Missing registry " + key));
        }
    }
}
