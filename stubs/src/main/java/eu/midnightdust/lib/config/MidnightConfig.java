// Stand-in for MidnightLib's MidnightConfig: loads the @Entry fields of a config class from config/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {
    }

    /**
     * Reads the file into the static @Entry fields of config, keeping the current value of each
     * entry it can't read (all of them when the file is missing or not a JSON object), then writes
     * every value back to the file.
     */
    public static void init(String modid, Class<?> config) {
        Path file = Path.of("config", modid + ".json");
        try {
            JsonObject json = new JsonObject();
            if (Files.exists(file)) {
                try {
                    json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    // broken JSON: every entry keeps its value
                }
            }
            JsonObject values = new JsonObject();
            for (Field field : config.getFields()) {
                if (!field.isAnnotationPresent(Entry.class)) continue;
                if (json.has(field.getName())) {
                    try {
                        field.set(null, GSON.fromJson(json.get(field.getName()), field.getGenericType()));
                    } catch (JsonParseException e) {
                        // a value of the wrong type: the entry keeps its value
                    }
                }
                values.add(field.getName(), GSON.toJsonTree(field.get(null), field.getGenericType()));
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(values));
        } catch (IOException | IllegalAccessException e) {
            throw new RuntimeException("Could not load config " + file, e);
        }
    }
}
