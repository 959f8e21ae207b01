/*
 * Registers the mod's particle types in the class_7923.field_41180 registry through static
 * initialisers, which run the first time the class is loaded. Eleven fields take a type from
 * FabricParticleTypes.simple() and go through registerParticle under the refinedcombat namespace.
 * BRIGHTSNOW takes class_2388 parameters and goes through registerParticleWithCodecs, which wraps
 * two codec getters in an anonymous class_2396. registerParticles has an empty body, so calling it
 * only forces that class initialisation.
 */
package net.dordevex.refinedcombat.particle;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2388;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class ModParticles {

    /**
     * registerParticle returns class_2396<?>, so each field casts the result back to class_2400 to
     * keep the simple type.
     */
    public static final class_2400 COMBO_PARTICLE = (class_2400)
            registerParticle("combo_particle", FabricParticleTypes.simple());
    public static final class_2400 PARRY_PARTICLE = (class_2400)
            registerParticle("parry_particle", FabricParticleTypes.simple());
    public static final class_2400 COMBO_BREAK_PARTICLE = (class_2400)
            registerParticle("combo_break_particle", FabricParticleTypes.simple());
    public static final class_2400 SERRATED_SHORT_PARTICLE = (class_2400)
            registerParticle("serrated_short_particle", FabricParticleTypes.simple());
    public static final class_2400 SERRATED_MEDIUM_PARTICLE = (class_2400)
            registerParticle("serrated_medium_particle", FabricParticleTypes.simple());
    public static final class_2400 SERRATED_LONG_PARTICLE = (class_2400)
            registerParticle("serrated_long_particle", FabricParticleTypes.simple());
    public static final class_2400 KAPOW_PARTICLE = (class_2400)
            registerParticle("kapow_particle", FabricParticleTypes.simple());
    public static final class_2400 BOOM_PARTICLE = (class_2400)
            registerParticle("boom_particle", FabricParticleTypes.simple());
    public static final class_2400 FOOTSTEP_PARTICLE = (class_2400)
            registerParticle("footstep_particle", FabricParticleTypes.simple());
    public static final class_2400 SNOW_PARTICLE = (class_2400)
            registerParticle("snow_particle", FabricParticleTypes.simple());
    public static final class_2400 QUANTUM_PARTICLE = (class_2400)
            registerParticle("quantum_particle", FabricParticleTypes.simple());
        /**
         * Goes through registerParticleWithCodecs with the bare name "bright_snow" instead of an id
         * built with the refinedcombat namespace, because its parameter type class_2388 needs the
         * two codec getters below.
         */
        public static final class_2396<class_2388> BRIGHTSNOW = registerParticleWithCodecs(
            "bright_snow",
            false,
                class_2388::method_29128,
                class_2388::method_56170
        );
    /**
     * Builds the id refinedcombat:name with class_2960.method_60655 and registers particleType
     * under it, so every name passed in must be distinct within that namespace.
     */
    private static class_2396<?> registerParticle(String name, class_2396<?> particleType) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("refinedcombat", name), particleType);
    }
    /**
     * Unlike registerParticle, this passes the bare string name to class_2378.method_10226. It
     * also passes alwaysshow straight to the class_2396 constructor, and each override below
     * applies its getter to the anonymous instance itself.
     */
    private static <T extends class_2394> class_2396<T> registerParticleWithCodecs(String name, boolean alwaysshow, Function<class_2396<T>, MapCodec<T>> codecGetter, Function<class_2396<T>, class_9139<? super class_9129, T>> packetCodecGetter) {
        return class_2378.method_10226(class_7923.field_41180, name, new class_2396<T>(alwaysshow) {
            @Override
            public MapCodec<T> method_29138() {
                // The getter receives this particle type instance, so a getter such as
                // class_2388::method_29128 builds a codec bound to the very type that was
                // registered. It is applied anew on every call.
                return codecGetter.apply(this);
            }

            @Override
            public class_9139<? super class_9129, T> method_56179() {
                // Works the same way as method_29138, but for the packet codec over class_9129.
                return packetCodecGetter.apply(this);
            }
        });
    }

    /**
     * Its only effect when called is that the JVM initialises ModParticles first, which runs every
     * registration above. A second call does nothing more, because class initialisation happens
     * once.
     */
    public static void registerParticles() {

    }
}
