// Stand-in for Fabric API's FabricDynamicRegistryProvider: a data provider that collects dynamic registry entries.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public abstract class FabricDynamicRegistryProvider {
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    public abstract String getName();

    /** Waits for the registries, lets configure fill the entries and returns them. */
    public CompletableFuture<Entries> run() {
        return registriesFuture.thenApply(registries -> {
            Entries entries = new Entries();
            configure(registries, entries);
            return entries;
        });
    }

    public static final class Entries {
        private final Map<class_5321<?>, Object> added = new LinkedHashMap<>();

        /** Adds every entry of the registry. */
        public <T> void addAll(class_7225.class_7226<T> registry) {
            registry.method_42017().forEach(entry -> add(entry.method_40237(), entry.comp_349()));
        }

        public <T> void add(class_5321<T> key, T value) {
            added.put(key, value);
        }

        /** What was added, by key, in order. */
        public Map<class_5321<?>, Object> getAdded() {
            return added;
        }
    }
}
