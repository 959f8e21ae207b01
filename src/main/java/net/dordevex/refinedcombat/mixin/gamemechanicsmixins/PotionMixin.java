/*
 * Replaces method_7498 of class_1686 so that a splash reaches living entities by the distance from
 * the projectile's position to their bounding box. It gathers class_1309 entities inside a box
 * around the potion and measures each one with calculateBoxSquaredDistance. Distances under 4
 * become a potency that falls linearly to 0. Instant effects are applied at that potency, and all
 * other effects have their duration scaled by it.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1686;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3857;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1686.class)
public abstract class PotionMixin extends class_3857 {

    /**
     * Present so the class compiles as a subclass of class_3857.
     */
    public PotionMixin(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Returns the squared distance to the nearest point of the box. An axis adds 0 when the
     * coordinate lies within the box's bounds, so a point inside the box gives 0.
     */
    @Unique
    private static double calculateBoxSquaredDistance(class_243 point, class_238 box) {
        double dx = 0.0;
        if (point.field_1352 < box.field_1323) {
            dx = box.field_1323 - point.field_1352;
        } else if (point.field_1352 > box.field_1320) {
            dx = point.field_1352 - box.field_1320;
        }

        double dy = 0.0;
        if (point.field_1351 < box.field_1322) {
            dy = box.field_1322 - point.field_1351;
        } else if (point.field_1351 > box.field_1325) {
            dy = point.field_1351 - box.field_1325;
        }

        double dz = 0.0;
        if (point.field_1350 < box.field_1321) {
            dz = box.field_1321 - point.field_1350;
        } else if (point.field_1350 > box.field_1324) {
            dz = point.field_1350 - box.field_1324;
        }

        // For example, point (5, 1, 0) and a box from (0, 0, 0) to (3, 2, 2) give dx = 2, dy = 0
        // and dz = 0, for a result of 4.0.
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * @reason Splash effects reach entities by the distance to their bounding box
     */
    @Overwrite
    private void method_7498(Iterable<class_1293> statusEffects, @Nullable class_1297 hitEntity) {
        class_238 potionBox = this.method_5829();
        // The search grows the box by 4 on x and z but only 2 on y. An entity further out is never
        // tested, even if its box lies within 4 vertically.
        class_238 searchArea = potionBox.method_1009(4.0, 2.0, 4.0);
        List<class_1309> nearbyEntities = this.method_37908().method_18467(class_1309.class, searchArea);

        class_243 impactPos = this.method_19538();
        // Target boxes are not grown while field_6012 is below 2. After that they grow by 0.3 on
        // every side.
        float hitboxExpansion = this.field_6012 < 2 ? 0.0F : 0.3F;

        if (!nearbyEntities.isEmpty()) {
            class_1297 cause = this.method_37225();
            for (class_1309 livingEntity : nearbyEntities) {
                // Entities for which method_6086 is false are skipped entirely.
                if (livingEntity.method_6086()) {
                    class_238 targetBox = livingEntity.method_5829().method_1014(hitboxExpansion);
                    double distanceSquared = calculateBoxSquaredDistance(impactPos, targetBox);
                    // Only distances strictly under 4 count. A box that contains the impact point
                    // gets distance 0 and full potency.
                    if (distanceSquared < 16.0) {
                        // For example, a squared distance of 4.0 is a distance of 2, so potency is
                        // 1 - 2/4 = 0.5.
                        double potency = 1.0 - Math.sqrt(distanceSquared) / 4.0;

                        // The entity passed in as hitEntity always gets full potency, whatever its
                        // distance.
                        if (livingEntity == hitEntity) {
                            potency = 1.0;
                        }

                        for (class_1293 effect : statusEffects) {
                            class_6880<class_1291> type = effect.method_5579();
                            // Instant effects receive potency as a scale through method_5564, with
                            // no duration cutoff.
                            if (type.comp_349().method_5561()) {
                                type.comp_349().method_5564(this, this.method_24921(), livingEntity, effect.method_5578(), potency);
                            } else {
                                // Rounds to the nearest tick. For example, 200 at potency 0.5
                                // gives (int)(100.5) = 100.
                                int duration = (int) ((double) effect.method_5584() * potency + 0.5);
                                // Durations of 20 or less are dropped, so weak hits with short
                                // effects apply nothing.
                                if (duration > 20) {
                                    livingEntity.method_37222(
                                            new class_1293(type, duration, effect.method_5578(), effect.method_5591(), effect.method_5581()),
                                            cause
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
