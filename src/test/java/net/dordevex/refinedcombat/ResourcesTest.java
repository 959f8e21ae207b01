/*
 * Checks that the resources shipped on the classpath match what the mod registers once the game is
 * started. The enchantment test reads each key from ModEnchantments, looks the enchantment up
 * through TestGame, and compares its definition and effect lists field by field with the
 * enchantment's JSON file. The second test walks the mod's ids in several static registries and
 * checks that each has a lang entry, and that its model, particle, sound and texture files exist.
 * Both tests use the two helpers, which resolve paths from the classpath root, and the ids lookup
 * over the public registry fields of class_7923.
 */
package net.dordevex.refinedcombat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6885;
import net.minecraft.class_7923;
import net.minecraft.class_9698;
import net.minecraft.class_9710;
import net.minecraft.class_9721;
import net.minecraft.class_9331;

import org.junit.jupiter.api.Test;

/** The data and assets the game loads for what the mod registers. */
class ResourcesTest {
    static { new TestGame(); }

    /**
     * Opens the resource from the classpath root and fails the test with the path in the message
     * if it is absent. Any other caller can therefore use it just to assert that a JSON file
     * exists; its top level must be an object.
     */
    private static JsonObject json(String path) throws Exception {
        try (InputStream in = ResourcesTest.class.getResourceAsStream("/" + path)) {
            assertNotNull(in, path + " is missing");
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
    }

    /**
     * Asserts only that the file exists, without reading it, so binary assets such as png and ogg
     * files can be checked.
     */
    private static void assertResource(String path) {
        assertNotNull(ResourcesTest.class.getResource("/" + path), path + " is missing");
    }

    /**
     * Each data file must agree with the enchantment built at bootstrap, so a change on either
     * side fails here until the other side is updated to match.
     */
    @Test
    void everyEnchantmentShipsTheDataItsBootstrapBuilds() throws Exception {
        JsonObject lang = json("assets/refinedcombat/lang/en_us.json");
        // Every public field is cast to a key with no type check, so a public field of any other
        // kind in ModEnchantments makes this loop throw.
        for (Field field : ModEnchantments.class.getFields()) {
            @SuppressWarnings("unchecked")
            class_5321<class_1887> key = (class_5321<class_1887>) field.get(null);
            class_1887 enchantment = TestGame.enchantment(key).comp_349();
            JsonObject data = json("data/refinedcombat/enchantment/" + key.method_29177().method_12832() + ".json");
            // The description must be a class_2588 whose method_11022 gives the key that the
            // JSON's description.translate holds and that en_us.json must define.
            String description = ((class_2588) enchantment.description().method_10851()).method_11022();
            assertEquals(description, data.getAsJsonObject("description").get("translate").getAsString());
            assertTrue(lang.has(description), description);
            class_1887.class_9427 definition = enchantment.definition();
            assertEquals(definition.maxLevel(), data.get("max_level").getAsInt(), key.toString());
            assertEquals(definition.weight(), data.get("weight").getAsInt());
            assertEquals(definition.anvilCost(), data.get("anvil_cost").getAsInt());
            assertEquals(definition.minCost().base(), data.getAsJsonObject("min_cost").get("base").getAsInt());
            // Only the number of slot entries is compared, not which slots they are.
            assertEquals(definition.slots().size(), data.getAsJsonArray("slots").size());
            // A tag-backed class_6888 is written in JSON as "#" plus the tag id; any other holder
            // set is compared by the id of its first entry alone.
            String items = definition.supportedItems() instanceof class_6885.class_6888<?> named
                    ? "#" + named.tag().id() : definition.supportedItems().entries().getFirst().method_55840();
            assertEquals(items, data.get("supported_items").getAsString(), key.toString());
            JsonObject effects = data.getAsJsonObject("effects");
            for (String component : List.of("post_attack", "tick")) {
                @SuppressWarnings("unchecked")
                List<?> list = enchantment.effects().method_57829((class_9331<List<?>>) class_7923.field_51832.method_10223(class_2960.method_60656(component)));
                JsonArray shipped = effects.getAsJsonArray("minecraft:" + component);
                // A missing component on either side counts as an empty list, so an enchantment
                // with no tick effects passes when its JSON has no minecraft:tick array.
                assertEquals(list == null ? 0 : list.size(), shipped == null ? 0 : shipped.size(), key + " " + component);
                for (int i = 0; list != null && i < list.size(); i++) {
                    // Entries are either class_9710 or class_9698 wrappers, and both are unwrapped
                    // to the class_9721 inside so that its type can be read.
                    class_9721 effect = (class_9721) (list.get(i) instanceof class_9710<?> t ? t.effect() : ((class_9698<?>) list.get(i)).effect());
                    // Effects are compared position by position by the registry id of their type,
                    // so the JSON must list them in the same order as the bootstrap.
                    assertEquals(class_7923.field_51834.method_10221(effect.method_60219()).toString(),
                            shipped.get(i).getAsJsonObject().getAsJsonObject("effect").get("type").getAsString());
                }
            }
        }
    }

    /**
     * Looks up lang keys and asset files from the registered ids, so adding an item, entity,
     * effect, particle or sound without its assets fails here.
     */
    @Test
    void everyRegisteredThingHasItsNameAndAssets() throws Exception {
        JsonObject lang = json("assets/refinedcombat/lang/en_us.json");
        // Each pair maps a registry name to its lang key prefix; the item registry uses "item",
        // entity_type uses "entity" and mob_effect uses "effect".
        for (String[] registry : new String[][]{{"item", "item"}, {"entity_type", "entity"}, {"mob_effect", "effect"}}) {
            for (class_2960 id : ids(registry[0])) {
                assertTrue(lang.has(registry[1] + ".refinedcombat." + id.method_12832()), id.toString());
            }
        }
        for (class_2960 id : ids("item")) {
            // The layer0 value is parsed as an id, and its path is resolved under the mod's
            // textures folder whatever namespace it names.
            String model = json("assets/refinedcombat/models/item/" + id.method_12832() + ".json").getAsJsonObject("textures").get("layer0").getAsString();
            assertResource("assets/refinedcombat/textures/" + class_2960.method_60654(model).method_12832() + ".png");
        }
        for (class_2960 id : ids("particle_type")) {
            // The particle definition is read under the id's own namespace, so bright_snow is
            // looked up under assets/minecraft while the others sit under refinedcombat.
            for (var sprite : json("assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json").getAsJsonArray("textures")) {
                class_2960 texture = class_2960.method_60654(sprite.getAsString());
                assertResource("assets/" + texture.method_12836() + "/textures/particle/" + texture.method_12832() + ".png");
            }
        }
        // The attribute's translation key comes from the registered attribute itself rather than
        // being written out here.
        assertTrue(lang.has(net.dordevex.refinedcombat.attribute.ModEntityAttributes.TRUE_KNOCKBACK.comp_349().method_26830()));
        for (class_2960 id : ids("sound_event")) {
            // sounds.json must have an object for every sound event path, and each listed sound
            // must have an ogg file under the mod's sounds folder.
            for (var sound : json("assets/refinedcombat/sounds.json").getAsJsonObject(id.method_12832()).getAsJsonArray("sounds")) {
                assertResource("assets/refinedcombat/sounds/" + class_2960.method_60654(sound.getAsString()).method_12832() + ".ogg");
            }
        }
        for (String texture : List.of("gui/dash_energy_full", "gui/dash_energy_base", "entity/projectiles/quantum_arrow")) {
            assertResource("assets/refinedcombat/textures/" + texture + ".png");
        }
        // Seven numbered frames, 1 to 7, are required beside the plain quantum_arrow texture
        // checked above.
        for (int frame = 1; frame <= 7; frame++) assertResource("assets/refinedcombat/textures/entity/projectiles/quantum_arrow_" + frame + ".png");
        // The result is discarded; json is called only for its assertion that the damage type file
        // exists and parses as an object.
        json("data/refinedcombat/damage_type/" + ModDamageType.PARRY.method_29177().method_12832() + ".json");
    }

    /** The mod's ids in a static registry; bright_snow is the one particle it registers under minecraft. */
    private static List<class_2960> ids(String registry) throws Exception {
        // Scans every public field of class_7923 and picks the registry whose key path equals the
        // given name.
        for (Field field : class_7923.class.getFields()) {
            // Fields holding anything other than a class_2378 are skipped by the instanceof
            // pattern.
            if (field.get(null) instanceof class_2378<?> r && r.method_30517().method_29177().method_12832().equals(registry)) {
                // bright_snow is matched by its path alone, so an id with that path in any
                // namespace would be kept.
                return r.method_10235().stream().filter(id -> id.method_12836().equals("refinedcombat") || id.method_12832().equals("bright_snow")).toList();
            }
        }
        // Reached only when no field matches, for example through a misspelled registry name.
        throw new AssertionError(registry);
    }
}
