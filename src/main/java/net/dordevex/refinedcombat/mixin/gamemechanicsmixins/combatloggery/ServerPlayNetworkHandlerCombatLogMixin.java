/*
 * At the start of onDisconnected, a player for whom Refinedcombat.isinCombat returns true is
 * stored in Refinedcombat.COMBAT_LOGGED under their UUID. The server tick loop, the reconnect hook
 * and the death hook then handle that stored entity.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import net.dordevex.refinedcombat.Refinedcombat;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_9812;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerCombatLogMixin {

	@Shadow public class_3222 field_14140;

	@Inject(method = "onDisconnected", at = @At("HEAD"))
	private void refinedcombat$markCombatLogged(class_9812 info, CallbackInfo ci) {

		if (!Refinedcombat.isinCombat(field_14140)) {
			return;
		}


		Refinedcombat.COMBAT_LOGGED.put(field_14140.method_5667(), field_14140);

	}
}
