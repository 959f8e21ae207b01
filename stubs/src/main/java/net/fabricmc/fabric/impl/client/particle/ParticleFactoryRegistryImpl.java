// Stand-in for Fabric API's particle factory registry implementation: keeps the pending factory of
// each particle type and builds it on request.
package net.fabricmc.fabric.impl.client.particle;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_5819;
import net.minecraft.class_707;

public final class ParticleFactoryRegistryImpl implements ParticleFactoryRegistry {
    public static final ParticleFactoryRegistryImpl INSTANCE = new ParticleFactoryRegistryImpl();
    /** Sprite provider with no sprites: the stand-in loads no textures. */
    private static final FabricSpriteProvider NO_SPRITES = new FabricSpriteProvider() {
        @Override
        public class_1058 method_18138(int age, int maxAge) {
            return null;
        }

        @Override
        public class_1058 method_18139(class_5819 random) {
            return null;
        }
    };
    private final Map<class_2396<?>, PendingParticleFactory<?>> factories = new LinkedHashMap<>();

    private ParticleFactoryRegistryImpl() {
    }

    @Override
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> constructor) {
        factories.put(type, constructor);
    }

    /** Builds the factory registered for the type, as the client does once its sprites are loaded; null when none is. */
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_707<T> getFactory(class_2396<T> type) {
        PendingParticleFactory<T> pending = (PendingParticleFactory<T>) factories.get(type);
        return pending == null ? null : pending.create(NO_SPRITES);
    }
}
