// Stand-in for Minecraft's RegistryBuilder (class_7877): runs registry bootstraps into a registry manager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7877 {
    private record Added<T>(class_5321<? extends class_2378<T>> key, class_7882<T> bootstrap) { }
    private final List<Added<?>> field_40941 = new ArrayList<>(); // registries

    public <T> class_7877 method_46777(class_5321<? extends class_2378<T>> key, class_7882<T> bootstrap) { // addRegistry
        field_40941.add(new Added<>(key, bootstrap));
        return this;
    }

    /** Runs every bootstrap into the manager's registries and returns the manager as the lookup. */
    public class_7225.class_7874 method_46780(class_5455 manager) { // createWrapperLookup
        for (Added<?> added : field_40941) run(added, manager);
        return manager;
    }

    private static <T> void run(Added<T> added, class_5455 manager) {
        class_2370<T> registry = (class_2370<T>) manager.<T>method_30530(added.key());
        added.bootstrap().run(new class_7891<T>() {
            public class_6880.class_6883<T> method_46838(class_5321<T> key, T value) { return registry.add(key.method_29177(), value); }
            public <S> class_7871<S> method_46799(class_5321<? extends class_2378<? extends S>> ref) { return manager.method_46762(ref); }
        });
    }

    @FunctionalInterface
    public interface class_7882<T> { // BootstrapFunction
        void run(class_7891<T> registerable);
    }
}
