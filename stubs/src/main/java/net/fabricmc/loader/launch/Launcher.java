// Stand-in for Fabric Loader's launcher: runs the entrypoints of fabric.mod.json, then a few ticks with one player, and prints what was registered.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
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
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7877;
import net.minecraft.class_7923;
import net.minecraft.class_9323;
import net.minecraft.server.MinecraftServer;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.internal.entity.EntityComponentFactories;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Runs the mod without the game: start reads fabric.mod.json once and runs its entrypoints,
 * newPlayer builds a player subclass that carries the mixins' interfaces, and tick fires the tick
 * events around each server tick. main prints the registered entries and component keys, then runs
 * twenty ticks with one player; given "datagen", it instead prints the dynamic entries each
 * provider collected. Unlike Fabric Loader, the run ends by itself after those ticks.
 */
public final class Launcher {
    private static final int TICKS = 20;
    /** The registries of the running game: the static ones plus the data the mod ships. */
    public static final class_5455 REGISTRIES = new class_5455.class_6890();
    private static JsonObject mod;
    private static Class<? extends class_3222> playerClass;

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            for (Map.Entry<String, List<class_5321<?>>> provider : datagen().entrySet()) {
                System.out.println(provider.getKey() + ": " + provider.getValue().stream()
                        .map(key -> key.method_29177().toString()).collect(Collectors.joining(", ")));
            }
            return;
        }
        String modId = start().get("id").getAsString();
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

        MinecraftServer server = new MinecraftServer();
        class_3222 player = newPlayer(server, new class_3218(server, REGISTRIES), new GameProfile(UUID.randomUUID(), "Player"));
        class_310 client = newClient(player);
        for (int i = 0; i < TICKS; i++) {
            tick(server, client);
        }
        System.out.println(server.method_3780() + " server and client ticks run; components on the player: "
                + keys.stream().filter(key -> key.maybeGet(player).isPresent()).count() + " of " + keys.size());
    }

    /**
     * Starts the mod once, as the game does: the main, cardinal-components and client entrypoints,
     * then the mod's data (its enchantments, built by its data generator's registry bootstrap, the
     * same that wrote them to data/), then DefaultItemComponentEvents.MODIFY. Returns fabric.mod.json.
     */
    public static synchronized JsonObject start() throws Exception {
        if (mod != null) return mod;
        readMod();
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) {
            entrypoint.onInitialize();
        }
        EntityComponentFactories componentFactories = new EntityComponentFactories();
        for (EntityComponentInitializer entrypoint : entrypoints("cardinal-components", EntityComponentInitializer.class)) {
            entrypoint.registerEntityComponentFactories(componentFactories);
        }
        for (ClientModInitializer entrypoint : entrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            class_7877 registryBuilder = new class_7877();
            entrypoint.buildRegistry(registryBuilder);
            registryBuilder.method_46780(REGISTRIES);
        }
        modifyDefaultItemComponents();
        return mod;
    }

    /** One game tick: the server with its tick events, its worlds, then the client. */
    public static void tick(MinecraftServer server, class_310 client) {
        // Server and client ticks strictly alternate here, whereas the game runs the server on a
        // thread of its own.
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(server);
        server.method_3748(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    /** A client whose local player is the given player's client copy, with the same entity id. */
    public static class_310 newClient(class_3222 player) {
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_638(REGISTRIES), player.method_7334());
        client.field_1724.method_5838(player.method_5628());
        return client;
    }

    /**
     * A player who joined the server. Mixins are not applied here, but the interfaces that listed
     * mixins add to the player's classes are: the player's class implements them by calling an
     * instance of the mixin class.
     */
    public static class_3222 newPlayer(MinecraftServer server, class_3218 world, GameProfile profile) throws Exception {
        start();
        if (playerClass == null) {
            playerClass = mixedSubclass(class_3222.class);
        }
        class_3222 player = playerClass.getConstructor(MinecraftServer.class, class_3218.class, GameProfile.class).newInstance(server, world, profile);
        world.method_8649(player);
        server.method_3760().method_14571().add(player);
        return player;
    }

    private static Class<? extends class_3222> mixedSubclass(Class<class_3222> base) throws Exception {
        JsonObject config;
        // Only the first mixin config listed is read, and only mixins that implement interfaces
        // and whose @Mixin target is the player class or a supertype of it are kept; Fabric Loader
        // applies every listed config.
        try (InputStream in = Launcher.class.getResourceAsStream("/" + mod.getAsJsonArray("mixins").get(0).getAsString())) {
            config = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        List<Class<?>> mixins = new ArrayList<>();
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            if (mixin.getInterfaces().length > 0 && mixinTarget(mixin).isAssignableFrom(base)) mixins.add(mixin);
        }
        String name = "net/fabricmc/loader/launch/MixedPlayer";
        List<String> interfaces = new ArrayList<>();
        mixins.forEach(m -> List.of(m.getInterfaces()).forEach(i -> interfaces.add(Type.getInternalName(i))));
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cw.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, name, null, Type.getInternalName(base), interfaces.toArray(String[]::new));
        String ctor = "(Lnet/minecraft/server/MinecraftServer;Lnet/minecraft/class_3218;Lcom/mojang/authlib/GameProfile;)V";
        MethodVisitor init = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", ctor, null, null);
        init.visitVarInsn(Opcodes.ALOAD, 0);
        for (int i = 1; i <= 3; i++) init.visitVarInsn(Opcodes.ALOAD, i);
        init.visitMethodInsn(Opcodes.INVOKESPECIAL, Type.getInternalName(base), "<init>", ctor, false);
        // Unlike the mixin system, which merges a mixin's code into its target, each interface
        // method is forwarded to a separate mixin instance, so inside a mixin method this is that
        // instance, not the player.
        for (int m = 0; m < mixins.size(); m++) {
            String mixin = Type.getInternalName(mixins.get(m));
            cw.visitField(Opcodes.ACC_PRIVATE | Opcodes.ACC_FINAL, "mixin" + m, "L" + mixin + ";", null, null);
            init.visitVarInsn(Opcodes.ALOAD, 0);
            init.visitTypeInsn(Opcodes.NEW, mixin);
            init.visitInsn(Opcodes.DUP);
            init.visitMethodInsn(Opcodes.INVOKESPECIAL, mixin, "<init>", "()V", false);
            init.visitFieldInsn(Opcodes.PUTFIELD, name, "mixin" + m, "L" + mixin + ";");
            for (Class<?> itf : mixins.get(m).getInterfaces()) {
                for (Method method : itf.getMethods()) {
                    if (!Modifier.isAbstract(method.getModifiers())) continue;
                    String desc = Type.getMethodDescriptor(method);
                    MethodVisitor mv = cw.visitMethod(Opcodes.ACC_PUBLIC, method.getName(), desc, null, null);
                    mv.visitVarInsn(Opcodes.ALOAD, 0);
                    mv.visitFieldInsn(Opcodes.GETFIELD, name, "mixin" + m, "L" + mixin + ";");
                    int slot = 1;
                    for (Type arg : Type.getArgumentTypes(desc)) {
                        mv.visitVarInsn(arg.getOpcode(Opcodes.ILOAD), slot);
                        slot += arg.getSize();
                    }
                    mv.visitMethodInsn(Opcodes.INVOKEVIRTUAL, mixin, method.getName(), desc, false);
                    mv.visitInsn(Type.getReturnType(desc).getOpcode(Opcodes.IRETURN));
                    mv.visitMaxs(0, 0);
                    mv.visitEnd();
                }
            }
        }
        init.visitInsn(Opcodes.RETURN);
        init.visitMaxs(0, 0);
        init.visitEnd();
        byte[] bytes = cw.toByteArray();
        return new ClassLoader(Launcher.class.getClassLoader()) {
            Class<? extends class_3222> define() { return defineClass(null, bytes, 0, bytes.length).asSubclass(class_3222.class); }
        }.define();
    }

    /** The class named by the mixin's @Mixin annotation, read from its bytecode. */
    private static Class<?> mixinTarget(Class<?> mixin) throws IOException, ClassNotFoundException {
        String[] target = new String[1];
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String n, Object value) {
                                    if (value instanceof Type type && target[0] == null) target[0] = type.getClassName();
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return target[0] == null ? Void.class : Class.forName(target[0]);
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

    private static void readMod() throws IOException {
        try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Runs the fabric-datagen entrypoint as the data generation run does; returns what each provider was given. */
    public static Map<String, List<class_5321<?>>> datagen() throws Exception {
        if (mod == null) readMod();
        Map<String, List<class_5321<?>>> generated = new java.util.LinkedHashMap<>();
        for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            class_7877 registryBuilder = new class_7877();
            entrypoint.buildRegistry(registryBuilder);
            FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(mod.get("id").getAsString()),
                    CompletableFuture.completedFuture(registryBuilder.method_46780(new class_5455.class_6890())));
            entrypoint.onInitializeDataGenerator(generator);
            for (class_2405 dataProvider : generator.getProviders()) {
                FabricDynamicRegistryProvider provider = (FabricDynamicRegistryProvider) dataProvider;
                // Unlike a data generation run, nothing is written to files: each provider is cast
                // to FabricDynamicRegistryProvider, and only the keys of its collected entries are
                // kept.
                generated.put(provider.method_10321(), new ArrayList<>(provider.run().join().getAdded().keySet()));
            }
        }
        return generated;
    }

    /** Makes one instance of each class listed under the entrypoint name, as Fabric Loader does. */
    private static <T> List<T> entrypoints(String name, Class<T> type) throws Exception {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        List<T> instances = new ArrayList<>();
        if (entrypoints.has(name)) {
            for (JsonElement element : entrypoints.getAsJsonArray(name)) {
                // Any adapter is ignored and the value is taken as the name of a class with a
                // no-argument constructor; Fabric Loader also accepts other adapters and
                // Class::member references.
                String className = element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString();
                instances.add(type.cast(Class.forName(className).getDeclaredConstructor().newInstance()));
            }
        }
        return instances;
    }
}
