/*
 * Builds a charge on the user while it closes on living targets ahead of it that are moving away,
 * and drains the charge otherwise. It then mirrors that charge into an attribute modifier written
 * back through context.comp_2682(). Each call to method_60220 scans a box around a 10-unit segment
 * along the look direction and adjusts the charge held by SLIPSTREAM_CHARGE_COMPONENT. It syncs
 * the charge, and it rebuilds the modifier list only when the charge changed. getEffectiveVelocity
 * supplies the horizontal motion used for both the user's side and the target's side of the test.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import java.util.List;

import net.dordevex.refinedcombat.components.component;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.util.slipstream.LastPositionHolder;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record SlipstreamEnchantmentEffect() implements class_9721 {
    public static final MapCodec<SlipstreamEnchantmentEffect> CODEC = MapCodec.unit(SlipstreamEnchantmentEffect::new);

    /**
     * Fixed id that tags the modifier this effect writes, so the next rebuild can find and drop it
     * before adding the new value.
     */
    static class_2960 SLIPSTREAM_ID = class_2960.method_60655("refinedcombat", "slipstream_movement_speed");
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        if (user instanceof class_1309 living) {
            // Charge before this call, compared at the end so the modifiers are not rewritten when
            // nothing changed.
            int original = myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).getCharge();

            class_243 start = living.method_33571();
            class_243 direction = living.method_5828(1.0F);
            // The same 10.0 sets both the box below and the per-target distance cut.
            double range = 10.0;

            class_243 end = start.method_1019(direction.method_1021(range));
            // Axis-aligned box spanning start and end, grown by 2 on every side. For example,
            // start (0,0,0) looking along +X gives end (10,0,0) and a box from (-2,-2,-2) to
            // (12,2,2). The box is only a coarse filter; the distance and cone tests decide.
            class_238 area = new class_238(
                    Math.min(start.field_1352, end.field_1352),
                    Math.min(start.field_1351, end.field_1351),
                    Math.min(start.field_1350, end.field_1350),
                    Math.max(start.field_1352, end.field_1352),
                    Math.max(start.field_1351, end.field_1351),
                    Math.max(start.field_1350, end.field_1350)
            ).method_1014(2.0);

            // The filter drops the user itself, so it can never count as its own target.
            List<class_1309> entities = world.method_8390(class_1309.class, area,
                    e -> e != living);
            boolean any = false;

            for (class_1309 target : entities) {
                class_243 toTarget = target.method_33571().method_1020(start);
                double distance = toTarget.method_1033();
                // Box corners can lie farther than 10 from start, so targets beyond range are
                // skipped here, before normalizing.
                if (distance > range) continue;
                toTarget = toTarget.method_1029();

                // cone check (dot > 0.8, roughly 37°)
                double dot = direction.method_1026(toTarget);
                if (dot > 0.8) {
                    // you moving toward the target while the target moves away from you
                    class_243 directionToTarget = toTarget.method_1029();  // unit vector player->target
                    // Projection of the user's horizontal motion onto the line to the target; a
                    // positive value means the user is closing in.
                    double yourVel = getEffectiveVelocity(living).method_1026(directionToTarget);
                    boolean youTowards = yourVel > 0.01;  // small deadzone
                    class_243 targetVel = getEffectiveVelocity(target);
                    // The target must be moving at all, with squared horizontal speed above 1.0E-4
                    // (a speed above 0.01), and its motion must point away from the user by more
                    // than 0.01.
                    boolean themAway   = targetVel.method_1027() > 1.0E-4
                            && targetVel.method_1026(directionToTarget) > 0.01;

                    // Every qualifying target in one call adds a step, so two fleeing targets can
                    // raise the charge twice in one call; the check against 90 runs before each
                    // increment.
                    if (youTowards && themAway) {
                        any = true;
                        if(myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).getCharge()<90){
                            myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).incrementCharge();
                        }
                    }
                }
            }
            // With no qualifying target, the charge drops through a single decrementCharge call,
            // and only while it is above 0.
            if (!any) {
                if (myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).getCharge()>0) {
                    myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).decrementCharge();
                }
            }
            // The sync runs on every call, even when the charge is unchanged.
            myComponents.SLIPSTREAM_CHARGE_COMPONENT.sync(living);
            // Modifiers are rebuilt only when the charge changed, so a steady charge leaves the
            // component as it is.
            if (original != myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).getCharge()){
                class_9285.class_9286 builder = class_9285.method_57480();
                // Reads field_49636 through context.comp_2682(), falling back to field_49326 when
                // it is absent.
                class_9285 existing = context.comp_2682().method_57825(class_9334.field_49636, class_9285.field_49326);

                //copy existing modifiers except the slipstream one
                for (class_9285.class_9287 entry : existing.comp_2393()) {
                    // Dropping the old slipstream entry keeps exactly one entry with this id after
                    // the rebuild.
                    if (entry.comp_2396().comp_2447().equals(SLIPSTREAM_ID)) continue;
                    // Every kept entry is re-added under the group it was read with.
                    builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
                }

                //add modifier
                builder.method_57487(
                        class_5134.field_23719,

                        new class_1322(
                                SLIPSTREAM_ID,
                                myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(living).getCharge()/1000f,
                                class_1322.class_1323.field_6328
                        ),
                        class_9274.field_49216
                );
                // Stores the rebuilt list, replacing the previous component.
                context.comp_2682().method_57379(class_9334.field_49636, builder.method_57486());

            }

        }
    }
    /**
     * Y is always zero, so vertical motion never affects the closing or fleeing tests. Players use
     * the X/Z change since the position stored through LastPositionHolder; other entities use their
     * velocity.
     */
    public class_243 getEffectiveVelocity(class_1309 entity) {
        if (entity instanceof class_1657 player) {
            double deltaX = player.method_23317() - ((LastPositionHolder)player).getMyLastX();
            int deltaY = 0;
            double deltaZ = player.method_23321() - ((LastPositionHolder)player).getMyLastZ();
            return new class_243(deltaX, deltaY, deltaZ);
        } else {
            // for mobs, their velocity (assuming it's updated normally)
            return new class_243(entity.method_18798().method_10216(), 0.0, entity.method_18798().method_10215());        }
    }
    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
