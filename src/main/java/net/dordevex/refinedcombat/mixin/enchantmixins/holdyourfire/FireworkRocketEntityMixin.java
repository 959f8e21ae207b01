/*
 * Holds a rocket's explosion for a player whose stack from method_6047 or method_6079 carries
 * HOLD_EFFECT. The constructor hook decides this once, storing the shooter and a large starting
 * value in field_7612. While both flags are set, the head hook on explodeAndRemove cancels it. The
 * tick hook runs at the end of each tick and clears suppressExplosion, then calls method_16830,
 * once the shooter's method_5715 returns true or the counter passes its limit. Rockets from any
 * other entity, or without the enchantment, behave as they would without these hooks.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.holdyourfire;

import java.util.UUID;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1671;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1671.class)
public abstract class FireworkRocketEntityMixin {
    // Track whether this firework has the enchant
    @Unique
    private boolean holdYourFireEnabled = false;
    @Shadow private int field_7613;


    @Unique
    private UUID shooterId;

    // Suppress explosion until the player sneaks
    @Unique
    private boolean suppressExplosion = true;

    @Unique
    private boolean isShifting = false;


    /**
     * Shooting player, set only when the enchantment is found; the tick hook reads method_5715 on
     * it every tick.
     */
    @Unique
    private class_1657 player = null;

    /**
     * Shadowed counter that the constructor sets to 1000000 for held rockets and the tick hook
     * increments.
     */
    @Shadow
    private int field_7612;



    // Shadow vanilla markers
    @Shadow protected abstract void method_7475();
    @Shadow @Nullable
    private class_1309 field_7616;
    @Shadow protected abstract void method_16830();

    @Inject(
            method = "<init>(Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;Lnet/minecraft/entity/Entity;DDDZ)V",
            at = @At("TAIL")
    )
    private void onConstruct(class_1937 world, class_1799 stack, class_1297 entity, double x, double y, double z, boolean shotAtAngle, CallbackInfo ci) {

        // Default to false; we'll set it properly after check
        this.holdYourFireEnabled = false;

        // Don't suppress the explosion unless the enchantment is found
        this.suppressExplosion = false;
        // Only player shooters are checked; for any other entity both flags stay false, and the
        // explode and tick hooks do nothing.
        if (entity instanceof class_1657 player) {
            // The enchantment level is read from each of the two stacks, and a level above zero on
            // either one is enough.
            if (class_1890.method_8225(player.method_37908().method_30349()
                            .method_46762(class_7924.field_41265)
                            .method_46747(ModEnchantments.HOLD_EFFECT), player.method_6047()) > 0 ||
                    class_1890.method_8225(player.method_37908().method_30349()
                            .method_46762(class_7924.field_41265)
                            .method_46747(ModEnchantments.HOLD_EFFECT), player.method_6079()) > 0) {
                this.player = player;
                // Starting value for the fallback: the tick hook adds one per tick and forces the
                // call once the value passes 1000200, that is after 201 of its own increments from
                // 1000000.
                field_7612=1000000;
                this.suppressExplosion = true;
                this.holdYourFireEnabled = true;

            }

        }
    }


    @Inject(method = "explodeAndRemove()V", at = @At("HEAD"), cancellable = true)
    private void onExplode(CallbackInfo ci) {
        if (this.holdYourFireEnabled && this.suppressExplosion) {
            ci.cancel(); // Completely skip vanilla explosion logic
        }
    }


    // Main tick hook
    @Inject(method = "tick", at = @At("TAIL"))
    private void checkSneakExplode(CallbackInfo ci) {
        if (!this.holdYourFireEnabled) {
            return;

        }
        // Incremented for held rockets only, after the enchantment check.
        field_7612++;
        if (field_7612 >1000200) {
            // Cleared before calling method_16830 so that onExplode stops cancelling; the two
            // branches below keep the same order.
            this.suppressExplosion = false;
            this.method_16830(); // Fallback
        }
        // Releases the rocket as soon as the stored player's method_5715 returns true.
        if (this.player != null && this.player.method_5715()) {
            this.suppressExplosion = false;
            this.method_16830();
        }
        if (this.player == null){
            this.suppressExplosion = false;
            this.method_16830(); // Fallback
        }
    }

}
