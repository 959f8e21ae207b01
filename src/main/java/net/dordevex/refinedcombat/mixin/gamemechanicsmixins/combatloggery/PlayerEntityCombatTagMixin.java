/*
 * Tags both players as in combat when one server player damages another by a positive amount,
 * checked at the start of damage. Both timers get the same end tick, which is the world time plus
 * ModConfig.combatlogseconds × 20. Both components are then synced.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.util.ModConfig;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class PlayerEntityCombatTagMixin {
	@Inject(method = "damage", at = @At("HEAD"))
	private void refinedcombat$tagPlayersOnPvpDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// Skips damage with no attacker, with an attacker whose world's method_8608 returns true,
		// and with zero or negative amounts.
		if (source.method_5529() == null){
			return;
		}
		if (source.method_5529().method_37908().method_8608()){
			return;
		}
		if (amount <= 0f){
			return;
		}

		class_1657 victim = (class_1657) (Object) this;
		class_1297 attackerEntity = source.method_5529();

		// Check if the victim is a PLAYER
		if (!(victim instanceof class_3222 victimPlayer)){
			return;
		}
		// Check if the ATTACKER is a PLAYER
		if (!(attackerEntity instanceof class_3222 attackerPlayer)){
			return;
		}
		// Don't tag the player if they hit themselves
		if (victimPlayer == attackerPlayer){
			return;
		}
		// Example: world time 1000 and combatlogseconds 15 give 1000 + 300 = 1300; the 20L keeps
		// the product in long.
		long endTick = victimPlayer.method_51469().method_8510() + (ModConfig.combatlogseconds * 20L);

		// Apply to Victim
		myComponents.COMBAT_TIMER_COMPONENT.get(victimPlayer).SetCombatTimer(endTick);
		// Apply to Attacker
		myComponents.COMBAT_TIMER_COMPONENT.get(attackerPlayer).SetCombatTimer(endTick);

		myComponents.COMBAT_TIMER_COMPONENT.sync(attackerPlayer);
		myComponents.COMBAT_TIMER_COMPONENT.sync(victimPlayer);
	}
}
