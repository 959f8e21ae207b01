// Stand-in for Cardinal Components API's internal entity plugin: the component factories of each entity class.
package org.ladysnake.cca.internal.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1297;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;

public final class EntityComponentFactories implements EntityComponentFactoryRegistry {
    private static final Map<ComponentKey<?>, Map<Class<?>, ComponentFactory<?, ?>>> FACTORIES = new HashMap<>();

    @Override
    public <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> type, ComponentFactory<E, ? extends C> factory) {
        FACTORIES.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(target, factory);
    }

    /** A new component for the provider from the first factory whose class it is an instance of; null when there is none. */
    @SuppressWarnings("unchecked")
    public static <C extends Component> C create(ComponentKey<C> type, Object provider) {
        for (Map.Entry<Class<?>, ComponentFactory<?, ?>> entry : FACTORIES.getOrDefault(type, Map.of()).entrySet()) {
            if (entry.getKey().isInstance(provider)) {
                return ((ComponentFactory<Object, C>) entry.getValue()).createComponent(provider);
            }
        }
        return null;
    }
}
