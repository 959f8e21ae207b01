// Stand-in for Cardinal Components API's ComponentKey: finds, creates on first access, and syncs one component of a provider.
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_9129;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.internal.entity.EntityComponentFactories;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;
    /** One instance per provider, kept while the provider lives. */
    private final Map<Object, C> instances = new WeakHashMap<>();

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() {
        return id;
    }

    public Class<C> getComponentClass() {
        return componentClass;
    }

    /** The provider's component, made by its factory on first access; empty when no factory covers the provider. */
    public Optional<C> maybeGet(Object provider) {
        return Optional.ofNullable(instances.computeIfAbsent(provider, p -> EntityComponentFactories.create(this, p)));
    }

    public C get(Object provider) {
        return maybeGet(provider).orElseThrow(() -> new NoSuchElementException(provider + " has no component " + id));
    }

    /**
     * Writes the sync packet from a player provider's component and applies it to the component of
     * the running client's local player when that player has the provider's entity id.
     */
    public void sync(Object provider) {
        C component = get(provider);
        class_310 client = class_310.method_1551();
        if (provider instanceof class_3222 player && component instanceof AutoSyncedComponent synced && synced.shouldSyncWith(player)
                && client != null && client.field_1724 != null && client.field_1724.method_5628() == player.method_5628()) {
            class_9129 buf = new class_9129(player.method_37908().method_30349());
            synced.writeSyncPacket(buf, player);
            ((AutoSyncedComponent) get(client.field_1724)).applySyncPacket(buf);
        }
    }
}
