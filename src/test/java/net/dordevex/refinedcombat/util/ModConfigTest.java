/*
 * Writes config/<modid>.json with chosen contents, reruns MidnightConfig.init on ModConfig and
 * checks which static fields change. Valid values replace the current ones, a value of the wrong
 * type keeps the current one and is written back, and unparsable JSON keeps every value. The file
 * and every public static field are saved first and restored in finally, so later tests see the
 * old state.
 */
package net.dordevex.refinedcombat.util;

import static org.junit.jupiter.api.Assertions.*;

import eu.midnightdust.lib.config.MidnightConfig;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dordevex.refinedcombat.Refinedcombat;
import net.dordevex.refinedcombat.TestGame;

import org.junit.jupiter.api.Test;

class ModConfigTest {
    @Test
    void configFileValuesReplaceTheDefaultsUnlessUnreadable() throws Exception {
        // Built only for its side effects before any config load; the instance is discarded.
        new TestGame();
        Path file = Path.of("config", Refinedcombat.MOD_ID + ".json");
        byte[] original = Files.exists(file) ? Files.readAllBytes(file) : null;
        Map<Field, Object> fields = new HashMap<>();
        // A snapshot of every public static field, since init writes into them.
        for (Field field : ModConfig.class.getFields()) fields.put(field, field.get(null));
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\"maceCooldownTicks\": 77, \"bannedEnchants\": [\"minecraft:thorns\"]}");
            MidnightConfig.init(Refinedcombat.MOD_ID, ModConfig.class);
            assertEquals(77, ModConfig.maceCooldownTicks);
            assertEquals(List.of("minecraft:thorns"), ModConfig.bannedEnchants);
            // Absent from the file, so nonDefaultEnchantLimit keeps its value, 2 here.
            assertEquals(2, ModConfig.nonDefaultEnchantLimit);

            // A value of the wrong type keeps its default, and the file is written again with it.
            Files.writeString(file, "{\"maceCooldownTicks\": \"soon\", \"wanderingTradeAmounts\": 5}");
            // Set first so that a kept value can be told apart from the unreadable "soon" in the
            // file.
            ModConfig.maceCooldownTicks = 150;
            MidnightConfig.init(Refinedcombat.MOD_ID, ModConfig.class);
            assertEquals(150, ModConfig.maceCooldownTicks);
            assertEquals(5, ModConfig.wanderingTradeAmounts);
            assertTrue(Files.readString(file).contains("\"maceCooldownTicks\": 150"), Files.readString(file));

            // Broken JSON keeps every value.
            Files.writeString(file, "{\"maceCooldownTicks\": 9");
            MidnightConfig.init(Refinedcombat.MOD_ID, ModConfig.class);
            assertEquals(150, ModConfig.maceCooldownTicks);
            assertEquals(5, ModConfig.wanderingTradeAmounts);
        } finally {
            for (Map.Entry<Field, Object> entry : fields.entrySet()) entry.getKey().set(null, entry.getValue());
            // The file is restored when one existed before, or deleted when none did.
            if (original != null) Files.write(file, original);
            else Files.deleteIfExists(file);
        }
    }
}
