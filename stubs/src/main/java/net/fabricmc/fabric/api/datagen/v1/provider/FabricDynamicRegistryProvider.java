// Stand-in for Fabric API's FabricDynamicRegistryProvider: a data provider that collects dynamic registry entries.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;

public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    /** Waits for the registries, lets configure fill the entries and returns them. */
    public CompletableFuture<Entries> run() {
        return registriesFuture.thenApply(registries -> {
            Entries entries = new Entries(output.getModId());
            configure(registries, entries);
            return entries;
        });
    }

    public static final class Entries {
        private final String modId;
        private final Map<class_5321<?>, Object> added = new LinkedHashMap<>();

        Entries(String modId) {
            this.modId = modId;
        }

        /** Adds every entry of the registry in the mod's namespace and returns them. */
        public <T> List<class_6880<T>> addAll(class_7225.class_7226<T> registry) {
            List<class_6880<T>> entries = new ArrayList<>();
            registry.method_42017().filter(entry -> entry.method_40237().method_29177().method_12836().equals(modId)).forEach(entry -> {
                add(entry.method_40237(), entry.comp_349());
                entries.add(entry);
            });
            return entries;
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
