// Stand-in for Cardinal Components API's EntityComponentFactoryRegistry: where an initializer attaches component factories to entity classes.
package org.ladysnake.cca.api.v3.entity;

import net.minecraft.class_1297;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentFactory;
import org.ladysnake.cca.api.v3.component.ComponentKey;

public interface EntityComponentFactoryRegistry {
    <C extends Component, E extends class_1297> void registerFor(Class<E> target, ComponentKey<C> type, ComponentFactory<E, ? extends C> factory);
}
