/*
 * Exposes the tick method of class_3244 as refinedcombat$invokeTick, callable on a handler cast to
 * this interface.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3244.class)
public interface ServerPlayNetworkHandlerCombatLogMixininv {

	@Invoker("tick")
	void refinedcombat$invokeTick();
}
