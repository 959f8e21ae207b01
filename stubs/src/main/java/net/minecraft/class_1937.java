// Stand-in for Minecraft's World (class_1937): block states, entities and time, and a record of the
// particles, sounds, world events and entity statuses the mod asks it to show.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_1937 implements class_1936 {
    public record Particle(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { }
    public record Sound(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public record WorldEvent(int eventId, class_2338 pos, int data) { }
    public record EntityStatus(class_1297 entity, byte status) { }
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<WorldEvent> worldEvents = new ArrayList<>();
    public final List<EntityStatus> entityStatuses = new ArrayList<>();

    public final class_5819 field_9229 = class_5819.method_43047(); // random
    public final boolean field_9236; // isClient
    private final class_5455 registryManager;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    protected long time;

    public class_1937(boolean isClient, class_5455 registryManager) { this.field_9236 = isClient; this.registryManager = registryManager; }

    public class_5455 method_30349() { return registryManager; } // getRegistryManager
    public boolean method_8608() { return field_9236; } // isClient
    public net.minecraft.server.MinecraftServer method_8503() { return null; } // getServer
    public long method_8510() { return time; } // getTime
    public class_5819 method_8409() { return field_9229; } // getRandom

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); } // getBlockState
    /**
     * Always returns true and updates no neighbours, where Minecraft returns false when the state
     * is unchanged.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) { blocks.put(pos, state); return true; } // setBlockState
    public Stream<class_2680> method_29546(class_238 box) { // getStatesInBox
        List<class_2680> states = new ArrayList<>();
        for (int x = (int) Math.floor(box.field_1323); x <= (int) Math.floor(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y <= (int) Math.floor(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z <= (int) Math.floor(box.field_1324); z++)
                    states.add(method_8320(new class_2338(x, y, z)));
        return states.stream();
    }
    /**
     * Counts any non-air block in the box as filling it and ignores the entity, where Minecraft
     * tests collision shapes, entities and the world border.
     */
    public boolean method_8587(class_1297 entity, class_238 box) { return method_29546(box).allMatch(s -> s.method_26215()); } // isSpaceEmpty
    public class_3965 method_17742(class_3959 context) { return new class_3965(context.end, true); } // raycast: no shapes here, so it misses

    public boolean method_8649(class_1297 entity) { entities.add(entity); return true; } // spawnEntity
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    /**
     * Records each particle, where Minecraft's base world draws none and leaves that to the
     * client.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) { particles.add(new Particle(particle, x, y, z, 1, vx, vy, vz, 0)); } // addParticle
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        sounds.add(new Sound(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch));
    }
    public void method_54762(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category) { sounds.add(new Sound(except, x, y, z, sound, category, 1.0F, 1.0F)); } // playSound
    public void method_20290(int eventId, class_2338 pos, int data) { worldEvents.add(new WorldEvent(eventId, pos, data)); } // syncWorldEvent
    public void method_8421(class_1297 entity, byte status) { entityStatuses.add(new EntityStatus(entity, status)); } // sendEntityStatus
}
