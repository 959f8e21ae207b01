// Stand-in for Cardinal Components API's ComponentRegistry: one key per id, and the saving of a provider's components in NBT.
package org.ladysnake.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7225;

public final class ComponentRegistry {
    private static final String NBT_KEY = "cardinal_components";
    private static final Map<class_2960, ComponentKey<?>> KEYS = new LinkedHashMap<>();

    private ComponentRegistry() {
    }

    /** Same id, same key. */
    @SuppressWarnings("unchecked")
    public static <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        return (ComponentKey<C>) KEYS.computeIfAbsent(id, k -> new ComponentKey<>(k, componentClass));
    }

    public static Stream<ComponentKey<?>> stream() {
        return KEYS.values().stream();
    }

    /** Saves every component of the provider under tag's "cardinal_components", one compound per component id. */
    public static void writeToNbt(Object provider, class_2487 tag, class_7225.class_7874 registryLookup) {
        class_2487 all = new class_2487();
        for (ComponentKey<?> key : KEYS.values()) {
            key.maybeGet(provider).ifPresent(component -> {
                class_2487 one = new class_2487();
                component.writeToNbt(one, registryLookup);
                all.method_10566(key.getId().toString(), one);
            });
        }
        tag.method_10566(NBT_KEY, all);
    }

    /** Loads what writeToNbt saved back into the provider's components. */
    public static void readFromNbt(Object provider, class_2487 tag, class_7225.class_7874 registryLookup) {
        class_2487 all = tag.method_10562(NBT_KEY);
        for (ComponentKey<?> key : KEYS.values()) {
            String id = key.getId().toString();
            if (all.method_10545(id)) {
                key.maybeGet(provider).ifPresent(component -> component.readFromNbt(all.method_10562(id), registryLookup));
            }
        }
    }
}
