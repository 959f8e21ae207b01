/*
 * Wraps the player lookup in onReady so that a player still held in Refinedcombat.COMBAT_LOGGED
 * can rejoin. When the joining UUID has an entry, the entry is removed, that old entity is passed
 * to method_14611 on the server's class_3324, and the lookup returns null. Otherwise, the original
 * lookup result is returned.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;

import java.util.Objects;
import java.util.UUID;

import net.dordevex.refinedcombat.Refinedcombat;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_8610;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_8610.class)
public abstract class ServerConfigurationNetworkHandlerMixin {
	@Shadow @Final private GameProfile field_45022;


	@WrapOperation(method = "onReady", at = @At(value = "INVOKE", target = "Lnet/minecraft/server/PlayerManager;getPlayer(Ljava/util/UUID;)Lnet/minecraft/server/network/ServerPlayerEntity;"))
	private class_3222 refinedcombat$allowReconnectForCombatLogged(class_3324 instance, UUID uuid, Operation<class_3222> original) {
		// The original lookup always runs, even when its result is thrown away below.
		class_3222 existing = original.call(instance, uuid);

		// A combat-logged copy of this player is still on the server; remove it so the player can rejoin
		if (Refinedcombat.COMBAT_LOGGED.get(uuid) != null) {
			// Remove the list entry
			class_3222 old = Refinedcombat.COMBAT_LOGGED.remove(uuid);
			// Vanish them
			if (old != null){
				Objects.requireNonNull(old.method_5682()).method_3760().method_14611(old);
			}
			// Returning null makes onReady see no existing player for this UUID.
			return null;
		}
		else{ // Not combat logged
			return existing;
		}
	}
}
