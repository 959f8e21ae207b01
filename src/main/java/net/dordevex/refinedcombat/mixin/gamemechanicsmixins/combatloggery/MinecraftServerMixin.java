package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.combatloggery;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import net.dordevex.refinedcombat.Refinedcombat;
import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {

	@Shadow public abstract int method_3780();

	@Inject(method = "tick", at = @At("TAIL"))
	private void tickofthefakeplayers(BooleanSupplier hasTimeLeft, CallbackInfo ci) {
		// Apply gravity, movement, fall damage and ground friction to combat-logged players by hand,
		// and drop them from the server once they are out of combat

		Iterator<class_3222> iterator = Refinedcombat.COMBAT_LOGGED.values().iterator();
		while (iterator.hasNext()) {
			class_3222 player = iterator.next();

			// Check if actually on ground
			boolean wasOnGround = refinedcombat$isActuallyOnGround(player);
			// The Y value from before the move is kept to measure the fall this tick.
			double oldY = player.method_23318();
			float oldFall = player.field_6017;

			// The ground flag is set before moving, and refreshed after it.
			player.method_24830(wasOnGround);
			// No gravity on ground or while field_7479 is set. Otherwise 0.08 is taken from
			// vertical velocity each tick.
			if (!wasOnGround && !player.method_31549().field_7479) {
				// Add Gravity
				class_243 vel = player.method_18798();
				player.method_18800(vel.field_1352, vel.field_1351 - 0.08, vel.field_1350);
			}
			// Move
			player.method_5784(class_1313.field_6308, player.method_18798());

			boolean isOnGround = refinedcombat$isActuallyOnGround(player);
			player.method_24830(isOnGround);

			// Only accumulate fall distance when moving downward and not on ground.
			double deltaY = player.method_23318() - oldY;
			// A drop from Y 70.0 to 69.5 adds 0.5. Rising or grounded ticks add nothing.
			if (!isOnGround && deltaY < 0) {
				player.field_6017 += (float) -deltaY;
			}

			// Handle landings & damage
			if (!wasOnGround && isOnGround) {
				if (player.field_6017 > 0) {
					player.method_5747(player.field_6017, 1.0F, player.method_48923().method_48827());
				}
				// Reset on landing so the next fall starts from zero.
				player.field_6017 = 0;
				// Ensure clean landing velocity
				class_243 vel = player.method_18798();
				// Downward velocity is cleared so it does not build up while standing.
				if (vel.field_1351 < 0) {
					player.method_18800(vel.field_1352, 0, vel.field_1350);
				}
			}

			class_2338 groundPos = player.method_23312();
			class_2680 groundState = player.method_37908().method_8320(groundPos);
			float slipperiness = groundState.method_26204().method_9499(); // This returns ~0.6 for normal ground, 0.98 for ice

			// Minecraft standard friction logic
			double friction = player.method_24828() ? (slipperiness * 0.91F) : 0.91F;

			// Apply the friction of the surface below
			class_243 vel = player.method_18798();
			// Only horizontal velocity is damped; vertical is left to gravity.
			player.method_18800(vel.field_1352 * friction, vel.field_1351, vel.field_1350 * friction);

			// The combat check runs once every 20 server ticks.
			if (this.method_3780() % 20 == 0) {
				if (!Refinedcombat.isinCombat(player)){
					// Removed through the iterator, as removing from the map during this loop
					// would throw ConcurrentModificationException.
					iterator.remove();
					// Throws if method_5682 returns null.
					Objects.requireNonNull(player.method_5682()).method_3760().method_14611(player);
				}
			}

		}
	}

	/**
	 * Grounded means method_8587 gives false for the box moved 0.1 down.
	 */
	@Unique
	private static boolean refinedcombat$isActuallyOnGround(class_1297 entity) {
		// Manually check if any part of the bounding box collides with the world at (Y - 0.1)
		class_238 box = entity.method_5829().method_989(0, -0.1, 0);
		return !entity.method_37908().method_8587(entity, box);
	}
}
