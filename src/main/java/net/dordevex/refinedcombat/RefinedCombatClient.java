/*
 * Client entry point that pairs each custom particle type with the factory that builds it,
 * attaches renderers to the two custom arrow entity types, adds the HUD overlay, and runs a
 * per-tick countdown. remainingTicks is a public static counter that other code can set, and the
 * end-of-tick listener lowers it until it reaches zero. The registrations run once inside
 * onInitializeClient, after Fabric has run the common initializer that registers the particle and
 * entity types used here.
 */
package net.dordevex.refinedcombat;

import net.dordevex.refinedcombat.entity.ModEntity;
import net.dordevex.refinedcombat.entity.renderer.AnchorArrowRenderer;
import net.dordevex.refinedcombat.entity.renderer.QuantumArrowRenderer;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.dordevex.refinedcombat.particle.custom.BoomParticle;
import net.dordevex.refinedcombat.particle.custom.BrightSnowDustParticle;
import net.dordevex.refinedcombat.particle.custom.ComboBreakParticle;
import net.dordevex.refinedcombat.particle.custom.ComboParticle;
import net.dordevex.refinedcombat.particle.custom.FootstepParticle;
import net.dordevex.refinedcombat.particle.custom.KapowParticle;
import net.dordevex.refinedcombat.particle.custom.ParryParticle;
import net.dordevex.refinedcombat.particle.custom.QuantumParticle;
import net.dordevex.refinedcombat.particle.custom.SerratedLongParticle;
import net.dordevex.refinedcombat.particle.custom.SerratedMediumParticle;
import net.dordevex.refinedcombat.particle.custom.SerratedShortParticle;
import net.dordevex.refinedcombat.particle.custom.SnowParticle;
import net.dordevex.refinedcombat.util.slipstream.ModHudOverlay;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2487;
import net.minecraft.class_304;

import org.spongepowered.asm.mixin.Unique;

public class RefinedCombatClient implements ClientModInitializer {
    private static class_304 myKeyBinding;
    @Unique
    private static class_2487 nbt;

    /**
     * Countdown in client ticks: a value of 20 reaches zero after 20 end-of-tick calls, about one
     * second at the normal 20 ticks per second.
     */
    public static int remainingTicks = 0;


    @Override
    public void onInitializeClient() {
        // The particle types come from ModParticles, registered on the common side; each one needs
        // a factory here for the client to create that particle, and a type left out has nothing
        // to draw it.
        ParticleFactoryRegistry.getInstance().register(ModParticles.COMBO_PARTICLE, ComboParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.COMBO_BREAK_PARTICLE, ComboBreakParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SERRATED_SHORT_PARTICLE, SerratedShortParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SERRATED_MEDIUM_PARTICLE, SerratedMediumParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SERRATED_LONG_PARTICLE, SerratedLongParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.KAPOW_PARTICLE, KapowParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.BOOM_PARTICLE, BoomParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.FOOTSTEP_PARTICLE, FootstepParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.SNOW_PARTICLE, SnowParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.QUANTUM_PARTICLE, QuantumParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.BRIGHTSNOW, BrightSnowDustParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.PARRY_PARTICLE,ParryParticle.Factory::new);
        // The entity types come from ModEntity.registerModEntities in the common initializer; each
        // arrow type is bound to its own renderer constructor.
        EntityRendererRegistry.register(ModEntity.QUANTUM_ARROW, QuantumArrowRenderer::new);
        EntityRendererRegistry.register(ModEntity.ANCHOR_ARROW, AnchorArrowRenderer::new);
        HudRenderCallback.EVENT.register(new ModHudOverlay());

        // The positive check means the listener never pushes the counter below zero, so an idle
        // counter stays at 0 instead of counting down forever.
        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            if(remainingTicks > 0) {
                remainingTicks--;
            }
        });
    }
}
