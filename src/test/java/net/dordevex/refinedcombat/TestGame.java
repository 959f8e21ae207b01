/*
 * Starts the mod through the launcher and builds a server and world for tests to use. Each
 * instance calls Launcher.start and then creates its world from Launcher.REGISTRIES, so players
 * and mobs made through it share that one world. The static helpers need only the registries and
 * look up enchantments, enchanted stacks and entity types.
 */
package net.dordevex.refinedcombat;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.fabricmc.loader.launch.Launcher;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * The mod started as the launcher starts it, and a fresh server world for each test to play in.
 */
public final class TestGame {
    /**
     * One server per instance; players and tick calls are bound to it.
     */
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world;

    /**
     * Checked exceptions from the launcher are rethrown unchecked, so a failed start aborts the
     * test that built this object.
     */
    public TestGame() {
        try {
            Launcher.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // Must come after Launcher.start, because the world is built from the registries the start
        // fills.
        world = new class_3218(server, Launcher.REGISTRIES);
    }

    /**
     * Each profile gets a random UUID, so two players with the same name are still distinct.
     */
    public class_3222 player(String name) {
        try {
            return Launcher.newPlayer(server, world, new GameProfile(UUID.randomUUID(), name));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public class_310 client(class_3222 player) {
        return Launcher.newClient(player);
    }

    public void tick(class_310 client) {
        Launcher.tick(server, client);
    }

    /** A plain living entity of a vanilla type, such as "zombie", in this world. */
    public class_1309 mob(String type) {
        // The id is always in the minecraft namespace, so only vanilla types can be spawned here.
        class_1309 mob = new class_1309(class_7923.field_41177.method_10223(class_2960.method_60656(type)), world);
        // The mob is added to this world before it is returned, so tests that depend on it being
        // in the world see it there.
        world.method_8649(mob);
        return mob;
    }

    /**
     * Looks the key up in the enchantment registry of Launcher.REGISTRIES; it needs the launcher
     * to have started.
     */
    public static class_6880<class_1887> enchantment(class_5321<class_1887> key) {
        return Launcher.REGISTRIES.method_46762(class_7924.field_41265).method_46747(key);
    }

    /**
     * Builds a single-enchantment stack at the given level and stores it under component
     * field_49633.
     */
    public static class_1799 enchanted(class_1792 item, class_5321<class_1887> key, int level) {
        class_1799 stack = new class_1799(item);
        // The builder starts from field_49385, so the stack ends with only the one enchantment
        // added here.
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        builder.method_57550(enchantment(key), level);
        stack.method_57379(class_9334.field_49633, builder.method_57549());
        return stack;
    }

    /**
     * Like mob, this resolves the id in the minecraft namespace only.
     */
    public static class_1299<?> type(String id) {
        return class_7923.field_41177.method_10223(class_2960.method_60656(id));
    }
}
