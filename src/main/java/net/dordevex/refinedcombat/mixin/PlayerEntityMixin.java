/*
 * Changes player melee combat by passing state between hooks within one attack. At the end of each
 * tick the held stack is saved. At the head of attack, that saved stack decides the combo flag.
 * The wrapped cooldown call then records the cooldown value and this instance. modifyDamage, which
 * rewrites the amount passed to the attack's damage call, reads all of these to apply Charged,
 * combo or deep wound effects. After damage, a cooldown check clears two fields. The overwritten
 * method_6090 also applies a cooldown scaled by cleaving level through newdisableShield.
 */
package net.dordevex.refinedcombat.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;

import net.dordevex.refinedcombat.components.component;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6024;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9362;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1657.class, priority = 1001)
public abstract class PlayerEntityMixin extends class_1309 {
    /**
     * Set at the head of each attack and read later in modifyDamage. It is true when the current
     * stack passes the method_7973 comparison with lastStack, or when it has no COMBO_EFFECT
     * level.
     */
    @Unique
    private boolean combo;

    @Shadow
    public abstract class_2561 method_5477();

    /**
     * Updated at the tail of every tick, so during attack it holds the stack from the end of the
     * previous tick.
     */
    @Unique
    private class_1799 lastStack = class_1799.field_8037;
    /**
     * Cooldown progress recorded by the wrapper during the current attack. The combo bonus applies
     * only when it is exactly 1.
     */
    @Unique
    private float attackCooldown = 0;

    /**
     * Assigned this by the cooldown wrapper. modifyDamage dereferences it, so the wrapper must run
     * before the damage argument is modified.
     */
    @Unique
    private PlayerEntityMixin instanse;
    /**
     * Static, so one compound is shared by every player instance. It is replaced each time a
     * Charged hit flags a stack.
     */
    @Unique
    private static class_2487 nbt;
    @Unique
    private static class_1309 him;

    @Shadow public abstract class_1796 method_7357();

    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void LastStack(CallbackInfo ci){
        lastStack = this.method_6047();
    }

    @Inject(method = "attack", at = @At("HEAD"))
    private void CheckLastAndCurrentStack(class_1297 target, CallbackInfo ci){
        // Example: the same stack as at the end of the last tick gives true. A different stack
        // gives true only if it lacks COMBO_EFFECT, and then the combo branch in modifyDamage is
        // skipped anyway because it needs a level above 0.
        combo = (class_1799.method_7973(lastStack, this.method_6047()) || class_1890.method_8225(target.method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.COMBO_EFFECT),
                this.method_6047()) <= 0);
    }

    @Shadow
    public abstract void method_7277(class_1297 target);

    @Shadow
    public abstract void method_7324(class_1297 target);

    /**
     * Calls the original with the same arguments and returns its value unchanged. It only records
     * the result and this instance for modifyDamage later in the same attack.
     */
    @WrapOperation(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;getAttackCooldownProgress(F)F"))
    private float enchancement$weaponEnchantmentCooldownRequirement(class_1657 instance, float baseTime, Operation<Float> original) {
        float cooldown = original.call(instance, baseTime);
        instanse = this;
        attackCooldown = cooldown;
        return cooldown;
    }

    @ModifyArg(
            method = "attack",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"
            ),
            index = 1
    )
    private float modifyDamage(float amount, @Local(argsOnly = true) class_1297 target) {
        // When the world's field_9236 flag is set, the amount passes through unchanged and none of
        // the effects below run.
        if (this.method_37908().field_9236) return amount;
        target.method_19538();
        class_1799 stack = instanse.method_6047();
        // Charged branch: needs a class_9362 item, field_6017 of at least 1.5 and a CHARGED level
        // above 0. It only marks the stack and never changes the amount.
        if (stack.method_7909() instanceof class_9362
                && this.field_6017 >= 1.5f) {
            class_9304 enchantments = stack.method_57353().method_57829(class_9334.field_49633);
            assert enchantments != null;
            if (class_1890.method_8225(method_37908().method_30349()
                    .method_46762(class_7924.field_41265)
                    .method_46747(ModEnchantments.CHARGED), stack) > 0){
                // Flag the stack in its custom data so the dash can be triggered
                class_9279 nbtd = stack.method_57824(class_9334.field_49628);
                // Copies the existing custom data when present so its other keys survive;
                // otherwise it starts an empty compound.
                if (nbtd == null) nbt = new class_2487();
                else nbt = nbtd.method_57461();
                this.method_37908().method_8396(null, this.method_24515(), class_3417.field_47724, class_3419.field_15256, 10.0F, 1.0F);
                nbt.method_10556("refinedcombat:ready_to_dash", true);
                stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            }
        }
        // Combo branch: both inner cases return, so a qualifying combo hit never also gets the
        // deep wound bonus. If the time check below fails, control falls through to deep wound.
        if (stack.method_7909() instanceof class_1743
                && this.combo
                && class_1890.method_8225(method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.COMBO_EFFECT),
                stack) > 0){
            component.ComboComponent component1 = myComponents.COMBO_COMPONENT.get(this);
            // field_6012 minus method_6083() must be at most 60. For example, 100 and 45 give 55
            // and pass, while 100 and 30 give 70 and fall through.
            if (field_6012 - this.method_6083() <= 60){
                if (attackCooldown == 1) {
                    // Particles appear only from the second counted hit on, because the count is
                    // checked before it is raised.
                    if (component1.getCombo() >= 1)
                        ((class_3218)this.method_37908()).method_14199(ModParticles.COMBO_PARTICLE,
                                target.method_23317(),
                                target.method_23318() + 1.0,
                                target.method_23321(),
                                10,
                                0.3, 0.5, 0.3, 0.15);
                    component1.setCombo(component1.getCombo() + 1);
                    // The bonus equals the new count. With a stored combo of 2 and an amount of 7,
                    // the count becomes 3 and 10 is returned.
                    return amount + component1.getCombo();
                }
                else {
                    // A hit below full cooldown keeps the base amount and does not raise the
                    // count.
                    return  amount;
                }
            }
        }
        // Deep wound branch. Example: distance 1, DEEPWOUND level 2 and amount 6 give (3/3)*2+6 =
        // 8. Distance 2.5 and level 3 add 0.5*3 = 1.5.
        if (class_1890.method_8225(method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.DEEPWOUND_EFFECT),
                stack) > 0){

            // Straight-line distance between this player's position and the target's.
            double distance = this.method_19538().method_1022(target.method_19538());

            // 2 or more picks the short particle, 1 up to 2 the medium one, and below 1 the long
            // one.
            if (distance >= 2) {
                ((class_3218)this.method_37908()).method_14199(ModParticles.SERRATED_SHORT_PARTICLE,
                        target.method_23317(),
                        target.method_23318() + 1.0,
                        target.method_23321(),
                        10,
                        0.3, 0.5, 0.3, 0.15
                );
            }else if (distance >= 1) {
                ((class_3218)this.method_37908()).method_14199(ModParticles.SERRATED_MEDIUM_PARTICLE,
                        target.method_23317(),
                        target.method_23318() + 1.0,
                        target.method_23321(),
                        10,
                        0.3, 0.5, 0.3, 0.15
                );
            }else if (distance >= 0){
                ((class_3218)this.method_37908()).method_14199(ModParticles.SERRATED_LONG_PARTICLE,
                        target.method_23317(),
                        target.method_23318() + 1.0,
                        target.method_23321(),
                        10,
                        0.3, 0.5, 0.3, 0.15
                );
            }
            // Bonus damage grows as the distance to the target shrinks, and is none from 4 on
            return (((float) Math.max(0, 4 - distance) / 3) * class_1890.method_8225(method_37908().method_30349()
                    .method_46762(class_7924.field_41265)
                    .method_46747(ModEnchantments.DEEPWOUND_EFFECT), stack) + amount);
        }

        // No enchantment branch returned, so the incoming amount is kept.
        return amount;
    }

    /**
     * Runs after each damage call on the player. When the field_8255 cooldown progress at partial
     * 0 is exactly 1, field_6235 and field_6008 are both set to 0.
     */
    @Inject(method = "damage", at = @At("TAIL"))
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_7357().method_7905(class_1802.field_8255, 0.0f) == 1f){
            player.field_6235 = 0;
            player.field_6008 = 0;
        }
    }

    /**
     * Keeps the superclass behavior first, then calls newdisableShield only when
     * attacker.method_42149() is true.
     */
    @Override
    @Overwrite
    public void method_6090(class_1309 attacker) {
        super.method_6090(attacker);
        if (attacker.method_42149()) {
            newdisableShield(attacker);
        }
    }
    /**
     * Plays a sound, then puts field_8255 on cooldown. The length is 100 when the attacker's
     * method_6047 stack has no CLEAVING_EFFECT, otherwise 120 + 10 × level. For example, level 2
     * gives 140, so every cleaving level lengthens it past the base.
     */
    @Unique
    public void newdisableShield(class_1309 attacker){

        int cleavingLevel = class_1890.method_8225(method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.CLEAVING_EFFECT),
                attacker.method_6047());

        this.method_37908().method_8396(null, this.method_24515(), class_3417.field_15239, class_3419.field_15256, 10.0F, 1.0F);
        if (cleavingLevel == 0)
            this.method_7357().method_7906(class_1802.field_8255, 100);
        else
            this.method_7357().method_7906(class_1802.field_8255, 120 + (10 * cleavingLevel));

        this.method_6021();
        this.method_37908().method_8421(this, class_6024.field_29998);
    }

}
