// Stand-in for Minecraft's SimpleRegistry (class_2370): an ordered map of entries. Tags are read
// from data/<namespace>/tags/<registry>/<path>.json on the classpath, as a data pack would give them.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.*;
import java.util.stream.Stream;

public class class_2370<T> implements class_2378<T>, class_7225.class_7226<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, Set<class_2960>> tags = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /**
     * Registering an id or value again replaces the old entry, where Minecraft throws on a
     * duplicate key.
     */
    public class_6880.class_6883<T> add(class_2960 id, T value) {
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(key, id), value, this);
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    /** The ids a tag holds, loaded from the classpath the first time the tag is asked for. */
    public Set<class_2960> tagIds(class_6862<T> tag) {
        return tags.computeIfAbsent(tag, t -> {
            Set<class_2960> ids = new LinkedHashSet<>();
            String path = "data/" + t.id().method_12836() + "/tags/" + key.method_29177().method_12832() + "/" + t.id().method_12832() + ".json";
            try (InputStream in = class_2370.class.getClassLoader().getResourceAsStream(path)) {
                if (in != null) {
                    for (JsonElement value : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")) {
                        ids.add(class_2960.method_60654(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString()));
                    }
                }
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return ids;
        });
    }

    public class_5321<? extends class_2378<T>> method_30517() { return key; }
    public class_5321<? extends class_2378<? extends T>> method_46765() { return key; }
    public T method_10223(class_2960 id) { class_6880.class_6883<T> e = byId.get(id); return e == null ? null : e.comp_349(); }
    public class_2960 method_10221(T value) { class_6880.class_6883<T> e = byValue.get(value); return e == null ? null : e.method_40237().method_29177(); }
    public Set<class_2960> method_10235() { return byId.keySet(); }
    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(byId.get(id)); }
    /**
     * Gives null for an unregistered value, where Minecraft wraps it in a direct entry.
     */
    public class_6880<T> method_47983(T value) { return byValue.get(value); }
    public Stream<class_6880.class_6883<T>> method_40270() { return byId.values().stream(); }
    public Stream<class_6880.class_6883<T>> method_42017() { return method_40270(); }
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> k) { return method_55841(k.method_29177()); }
    /** A tag no data names is not bound. */
    public Optional<class_6885.class_6888<T>> method_40266(class_6862<T> tag) { return tagIds(tag).isEmpty() ? Optional.empty() : method_46733(tag); }
    /** A lookup hands out the tag's list even while nothing fills it, as data generation does. */
    public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        List<class_6880<T>> entries = new ArrayList<>();
        // Ids with no registered entry are dropped silently, where Minecraft's tag loading rejects
        // a missing required one.
        for (class_2960 id : tagIds(tag)) if (byId.containsKey(id)) entries.add(byId.get(id));
        return Optional.of(new class_6885.class_6888<>(tag, entries));
    }
    public Iterator<T> iterator() { return byId.values().stream().map(class_6880.class_6883::comp_349).iterator(); }
}
