/*
 * Makes a stack with PARRY_EFFECT parry instead of block while it is the entity's active item. The
 * isBlocking hook reports blocking as soon as such an item is in use. The damage hook then cancels
 * the hit, plays a sound and spawns a particle, and for a player puts the class_1802.field_8255
 * item on a 50-tick cooldown. A living attacker takes the same amount back as PARRY damage and is
 * pushed away. The tick hook limits how long a player can hold the item: shieldUseTicks, shared
 * with the damage hook, counts held ticks and forces a 100-tick cooldown after about one second or
 * on release.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.parryEnchant;

import net.dordevex.refinedcombat.ModDamageType;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.dordevex.refinedcombat.sound.ModSounds;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    @Shadow
    protected class_1799 field_6277 = class_1799.field_8037;

    /**
     * Per-entity count of ticks a player has held a parry item off cooldown; the damage hook
     * resets it to 0, so a successful parry starts a fresh count.
     */
    @Unique
    private int shieldUseTicks = 0;


    /**
     * Needed because the mixin extends class_1297, whose constructor takes these two arguments.
     */
    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }


    @Shadow
    public abstract class_1799 method_6030();

    @Shadow
    public abstract boolean method_6115();

    @Shadow
    public abstract void method_6075();


    /* ---------------------------------------------------
       Shield block → true block + sound + particles + knockback
       --------------------------------------------------- */
    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void reflectShieldBlock(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Avoid infinite recursion of parry damage
        if (source.method_49708(ModDamageType.PARRY)) return;

        class_1309 target = (class_1309) (Object) this;

        // Only hits for which method_6061 holds for this source, with a positive amount, become
        // parries; anything else falls through to the normal damage method.
        if (!target.method_6061(source)) return;
        if (amount <= 0) return;

        if (class_1890.method_8225(this.method_37908().method_30349()
                .method_46762(class_7924.field_41265)
                .method_46747(ModEnchantments.PARRY_EFFECT), this.method_6030()) > 0) {

            // PARRY-typed source attributed to this entity, so the attacker's own hook returns at
            // its first check instead of parrying back.
            class_1282 damageSource = method_48923().method_48796(ModDamageType.PARRY, this);

            shieldUseTicks = 0;
            if (target instanceof class_1657 p) {
                ((class_3218) target.method_37908()).method_45447(
                        null,
                        target.method_24515(),
                        ModSounds.PARRY_SOUND,
                        class_3419.field_15248); // plays once
                // 50-tick cooldown on the class_1802.field_8255 item, which also stops
                // tickShieldUse from counting until it ends.
                p.method_7357().method_7906(class_1802.field_8255, 50);
                p.method_6075();
            }
                class_243 forward = target.method_5828(1.0f);
                ((class_3218) target.method_37908()).method_14199(
                ModParticles.PARRY_PARTICLE, target.method_23317() + forward.field_1352 * 0.6, target.method_23318() + target.method_17682() * 0.6, target.method_23321() + forward.field_1350 * 0.6,
                        1,         // count
                        0,         // offsetX
                        0.5,         // offsetY
                        0,         // offsetZ
                        0.0);      // speed
                if (source.method_5529() instanceof class_1309 attacker) {
                    // Velocity is saved before method_5643 and restored after it, so any push from
                    // that hit is discarded and only the method_6005 call below moves the
                    // attacker.
                    class_243 vel = attacker.method_18798(); // keep momentum
                    attacker.method_5643(damageSource, amount); // deal the parry damage
                    attacker.method_18799(vel); // reset velocity
                    attacker.field_6037 = true;
                    // Unit vector from the target's block position to the attacker; its x and z
                    // are negated for method_6005 with strength 0.4, so an attacker straight along
                    // +x gives the arguments 0.4, -1.0, 0.0.
                    class_243 direction = attacker.method_19538().method_1020(class_243.method_24954(method_24515()))
                            .method_1029();
                    attacker.method_6005(0.4f, -direction.field_1352, -direction.field_1350);
                }
                // Cancelling at the head leaves the rest of the holder's damage method unrun, so
                // the holder takes none of the hit.
                cir.cancel();
            }
        }
       //If the Item is equipped with the Parry enchantment, the pose will always be blocking
    @Inject(method = "isBlocking", at = @At("HEAD"), cancellable = true)
    private void forceShieldBlock(CallbackInfoReturnable<Boolean> cir) {

        if (this.method_6115()) {
            if (class_1890.method_8225(this.method_37908().method_30349()
                    .method_46762(class_7924.field_41265)
                    .method_46747(ModEnchantments.PARRY_EFFECT), this.method_6030()) > 0) {
                // Returning true here skips the rest of isBlocking for as long as the parry item
                // is in use.
                cir.setReturnValue(true);
            }
        }
    }

        @Inject(method = "tick", at = @At("HEAD"))
        private void tickShieldUse(CallbackInfo ci) {
            // Returns at once when method_8608 is true, so the counter and cooldowns are handled
            // only where it is false.
            if (this.method_5770().method_8608()) return;

            class_1799 activeItem = this.method_6030();

            if ((Object) this instanceof class_1657 player) {
                // Check if the player is still using an item
                if (this.method_6115()) {
                    // Check if the active item has the Parry enchantment
                    if (class_1890.method_8225(player.method_5770().method_30349()
                            .method_46762(class_7924.field_41265)
                            .method_46747(ModEnchantments.PARRY_EFFECT), activeItem) > 0) {
                        // Only count while the shield isn't on cooldown
                        if (!(player.method_7357().method_7904(class_1802.field_8255))) {
                            // The check runs before the increment: the counter climbs from 0 to 20
                            // over 20 held ticks. On the next held tick the 100-tick cooldown and
                            // method_6075 fire, the counter resets, and the increment below leaves
                            // it at 1.
                            if (shieldUseTicks >= 20) {
                                // If the player has held the shield for 1 second (20 ticks)
                                player.method_7357().method_7906(class_1802.field_8255, 100);
                                this.method_6075();
                                shieldUseTicks = 0;  // Reset the ticks counter
                            }
                            shieldUseTicks++;
                        }
                    }
                } else {
                    // Player has stopped using the shield, reset shieldUseTicks
                    if (shieldUseTicks > 0) {
                        // Releasing applies the 100-tick cooldown whenever the counter is above
                        // zero. After a forced stop the counter is left at 1, so a later release
                        // applies the cooldown again, while a parry's reset to 0 skips it.
                        shieldUseTicks = 0;
                        player.method_7357().method_7906(class_1802.field_8255, 100);
                    }
                }
            }
        }


    }
