/*
 * Adds a knockback burst to firework explosions: after the target's explode method finishes, the
 * size of the explosion list decides whether anything happens and how hard the push is. Entities
 * within five blocks that a ray from the rocket can reach are collected. Each one whose boots
 * carry FIREWORK_JUMP_EFFECT is pushed away from the rocket, and the push is stronger sideways
 * when its leggings also carry AERODYNAMIC_EFFECT. The entity held in field_7616 is skipped.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.fireworkJump;

import java.util.List;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1671;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_7924;
import net.minecraft.class_9283;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Invoker;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1671.class)
public abstract class FireworkRocketEntityMixin {
    /**
     * Shadowed so the loop can skip whichever entity the target holds here; a null value matches
     * no entity in the list.
     */
    @Shadow @Nullable private class_1309 field_7616;

    /**
     * Exposes the target's getExplosions so the number of explosions can both gate the effect and
     * scale the push.
     */
    @Invoker("getExplosions")
    public abstract List<class_9283> callGetExplosions();

    @Inject(method = "explode", at = @At("TAIL"))
    private void onExplode(CallbackInfo ci) {
        // Stays 0 when the list is empty, which skips all the work below; otherwise it is 5 + 2
        // per explosion, so two explosions give 9.
        float strength = 0f;
        class_1671 firework = (class_1671)(Object)this;
        List<class_9283> list = callGetExplosions();
        if (!list.isEmpty()) {
            strength = 5f + (list.size() * 2);
        }

        if (strength > 0f) {
            double explosionRadius = 5.0;
            class_243 origin = firework.method_19538();
            // The box query is only a coarse filter: the rocket's box is grown by 5 on every side,
            // which still admits corner entities farther than 5 away.
            List<class_1309> list2 = firework.method_37908().method_18467(class_1309.class, firework.method_5829().method_1014(explosionRadius));
            for (class_1309 livingEntity : list2) {
                if (livingEntity == this.field_7616) continue;
                double dist = firework.method_5858(livingEntity);
                // method_5858 is compared against the squared radius (25), so this drops entities
                // in the box's corners that lie beyond 5 blocks.
                if (dist > explosionRadius * explosionRadius) continue;

                // Only entities with a clear line of sight to the explosion are affected
                boolean visible = false;
                // Two rays are cast from the rocket, passing 0.0 and then 0.5 to method_23323; the
                // first whose result type is field_1333 marks the entity as visible and ends the
                // loop.
                for (int i = 0; i < 2; i++) {
                    class_243 targetPos = new class_243(livingEntity.method_23317(), livingEntity.method_23323(0.5 * i), livingEntity.method_23321());
                    class_3965 hitResult = firework.method_37908().method_17742(new class_3959(origin, targetPos, class_3959.class_3960.field_17558,
                            class_3959.class_242.field_1348, firework));
                    if (hitResult.method_17783() == class_239.class_240.field_1333) {
                        visible = true;
                        break;
                    }
                }

                if (!visible) continue;

                float damage = strength * (float) Math.sqrt((explosionRadius - firework.method_5739(livingEntity)) / explosionRadius);
                // Normalised so the push length is set by knockbackStrength alone.
                class_243 direction = livingEntity.method_19538().method_1020(firework.method_19538()).method_1029();
                double distance = firework.method_5739(livingEntity);
                // Falls linearly from 1 at the rocket to 0 at the radius: at distance 2 it is 0.6,
                // and with two explosions the strength below is 0.6 / 7 * 2 ≈ 0.171.
                double percentage = 1 * (1 - distance / explosionRadius);
                double knockbackStrength = (percentage/7)* list.size();
                // This distance comes from method_5739 rather than the squared check above, so a
                // negative value is clamped to 0 instead of pulling the entity toward the rocket.
                if (knockbackStrength < 0) {
                    knockbackStrength = 0;
                }
                class_1799 boots = livingEntity.method_6118(class_1304.field_6166);
                // Only entities whose boots stack is non-empty and has FIREWORK_JUMP_EFFECT at
                // level 1 or more are pushed; the level is read through the world's registry
                // lookup for that key.
                if (!boots.method_7960() && class_1890.method_8225(livingEntity.method_37908().method_30349()
                        .method_46762(class_7924.field_41265).method_46747(ModEnchantments.FIREWORK_JUMP_EFFECT), boots) > 0) {
                    class_243 knockback = direction.method_1021(knockbackStrength);
                    class_1799 leggings = livingEntity.method_6118(class_1304.field_6172);
                    if (!leggings.method_7960() && class_1890.method_8225(livingEntity.method_37908().method_30349()
                            .method_46762(class_7924.field_41265).method_46747(ModEnchantments.AERODYNAMIC_EFFECT), leggings) > 0) {
                        // With AERODYNAMIC_EFFECT leggings, a 0.171 push becomes about 0.206 on
                        // each horizontal axis and 0.120 upward.
                        livingEntity.method_5762(knockback.field_1352 * 1.2, knockback.field_1351 * 0.7, knockback.field_1350 * 1.2);
                    } else {
                        // Without those leggings every axis is scaled by 0.6, so 0.171 becomes
                        // about 0.103.
                        livingEntity.method_5762(knockback.field_1352 * 0.6, knockback.field_1351 * 0.6, knockback.field_1350 * 0.6);
                    }
                }
            }
        }
    }
}
