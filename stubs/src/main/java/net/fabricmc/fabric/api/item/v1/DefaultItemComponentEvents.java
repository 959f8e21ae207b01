// Stand-in for Fabric API's DefaultItemComponentEvents: MODIFY lets mods change the default components of items.
package net.fabricmc.fabric.api.item.v1;

import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_9323;

public final class DefaultItemComponentEvents {
    public static final Event<ModifyCallback> MODIFY = new Event<>(ls -> context -> ls.forEach(l -> l.modify(context)));

    private DefaultItemComponentEvents() {
    }

    public interface ModifyCallback {
        void modify(ModifyContext context);
    }

    public interface ModifyContext {
        /** Calls builderConsumer with the component builder of every item that itemPredicate accepts. */
        void modify(Predicate<class_1792> itemPredicate, BiConsumer<class_9323.class_9324, class_1792> builderConsumer);
    }
}
