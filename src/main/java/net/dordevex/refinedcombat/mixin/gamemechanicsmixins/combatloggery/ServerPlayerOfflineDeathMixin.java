/*
 * After onDeath finishes, a player found in Refinedcombat.COMBAT_LOGGED is taken out of that map,
 * passed to method_5650 with field_26999, and handed to method_14611 on the server's class_3324.
 * This hook does nothing for players who are not in the map.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import java.util.Objects;

import net.dordevex.refinedcombat.Refinedcombat;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerOfflineDeathMixin {

	@Shadow
	public abstract boolean method_14239();

	@Inject(method = "onDeath", at = @At("TAIL"))
	private void refinedcombat$markOfflineDeath(class_1282 damageSource, CallbackInfo ci) {
		class_3222 player = (class_3222) (Object) this;


		// A combat-logged player that dies is dropped from the list and removed from the server
		if (Refinedcombat.COMBAT_LOGGED.containsKey(player.method_5667())) {
			// Removing the entry first keeps the tick loop over COMBAT_LOGGED from moving or
			// removing this player again.
			Refinedcombat.COMBAT_LOGGED.remove(player.method_5667());
			player.method_5650(class_1297.class_5529.field_26999);
			Objects.requireNonNull(player.method_5682()).method_3760().method_14611(player);
		}
	}
}
