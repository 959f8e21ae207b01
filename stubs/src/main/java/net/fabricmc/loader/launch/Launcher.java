// Stand-in for Fabric Loader's launcher: runs the entrypoints of fabric.mod.json, then a few ticks with one player, and prints what was registered.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7877;
import net.minecraft.class_7923;
import net.minecraft.class_9323;
import net.minecraft.server.MinecraftServer;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;

public final class Launcher {
    private static final int TICKS = 20;

    public static void main(String[] args) throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        String modId = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (args.length > 0 && args[0].equals("datagen")) {
            datagen(modId, entrypoints);
            return;
        }
        for (ModInitializer entrypoint : entrypoints(entrypoints, "main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        EntityComponentFactoryRegistry componentFactories = new EntityComponentFactoryRegistry();
        for (EntityComponentInitializer entrypoint : entrypoints(entrypoints, "cardinal-components", EntityComponentInitializer.class)) {
            entrypoint.registerEntityComponentFactories(componentFactories);
        }
        for (ClientModInitializer entrypoint : entrypoints(entrypoints, "client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        modifyDefaultItemComponents();

        MinecraftServer server = new MinecraftServer();
        class_5455 registries = new class_5455.class_6890();
        class_3218 world = new class_3218(server, registries);
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        class_3222 player = new class_3222(server, world, profile);
        world.method_8649(player);
        server.method_3760().method_14571().add(player);
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_638(registries), profile);
        client.field_1724.method_5838(player.method_5628()); // the client's copy of the player carries the server's entity id
        for (int i = 0; i < TICKS; i++) {
            ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
            server.method_3748(() -> true);
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }

        // Entries in the mod's namespace, or whose value is of a class from outside the game.
        for (Field field : class_7923.class.getFields()) {
            if (field.get(null) instanceof class_2378<?> registry) {
                String ids = registry.method_10235().stream()
                        .filter(id -> id.method_12836().equals(modId) || !registry.method_10223(id).getClass().getName().startsWith("net.minecraft."))
                        .map(class_2960::toString).collect(Collectors.joining(", "));
                if (!ids.isEmpty()) {
                    System.out.println(registry.method_30517().method_29177() + ": " + ids);
                }
            }
        }
        List<ComponentKey<?>> keys = ComponentRegistry.stream().toList();
        System.out.println("components: " + keys.stream().map(key -> key.getId().toString()).collect(Collectors.joining(", ")));
        System.out.println("on the player: " + keys.stream().filter(key -> key.maybeGet(player).isPresent()).count() + " of " + keys.size()
                + ", after " + server.method_3780() + " server ticks");
    }

    /** Fires MODIFY over every registered item, then gives each changed item its new components. */
    private static void modifyDefaultItemComponents() {
        Map<class_1792, class_9323.class_9324> builders = new HashMap<>();
        DefaultItemComponentEvents.MODIFY.invoker().modify((itemPredicate, builderConsumer) -> {
            for (class_1792 item : class_7923.field_41178) {
                if (itemPredicate.test(item)) {
                    builderConsumer.accept(builders.computeIfAbsent(item, i -> class_9323.method_57827().method_57839(i.method_57347())), item);
                }
            }
        });
        builders.forEach((item, builder) -> item.field_49263 = builder.method_57838());
    }

    private static void datagen(String modId, JsonObject entrypoints) throws Exception {
        for (DataGeneratorEntrypoint entrypoint : entrypoints(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
            class_7877 registryBuilder = new class_7877();
            entrypoint.buildRegistry(registryBuilder);
            FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId),
                    CompletableFuture.completedFuture(registryBuilder.method_46780(new class_5455.class_6890())));
            entrypoint.onInitializeDataGenerator(generator);
            for (FabricDynamicRegistryProvider provider : generator.getProviders()) {
                FabricDynamicRegistryProvider.Entries entries = provider.run().join();
                System.out.println(provider.getName() + ": " + entries.getAdded().keySet().stream()
                        .map(key -> key.method_29177().toString()).collect(Collectors.joining(", ")));
            }
        }
    }

    /** Makes one instance of each class listed under the entrypoint name, as Fabric Loader does. */
    private static <T> List<T> entrypoints(JsonObject entrypoints, String name, Class<T> type) throws Exception {
        List<T> instances = new ArrayList<>();
        if (entrypoints.has(name)) {
            for (JsonElement element : entrypoints.getAsJsonArray(name)) {
                String className = element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString();
                instances.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
            }
        }
        return instances;
    }
}
