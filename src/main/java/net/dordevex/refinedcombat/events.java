/*
 * Registers the mod's server-side gameplay hooks and keeps the per-player state they share. Five
 * listed items get an extra true-knockback attribute modifier on top of their default modifiers. A
 * kill by an attacker holding the memento enchantment drops a configured item. Attacking an entity
 * with a running combo ends that combo, and using a plain arrow on a class_1559 entity swaps it
 * for a quantum arrow. On each server tick the handlers record positions, apply a pending mace
 * cooldown, place alternating footprint particles, and end any combo whose last-hit counter has
 * passed a limit that shrinks as the combo grows.
 */
package net.dordevex.refinedcombat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import net.dordevex.refinedcombat.attribute.ModEntityAttributes;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.item.ModItems;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.dordevex.refinedcombat.util.ModConfig;
import net.dordevex.refinedcombat.util.slipstream.LastPositionHolder;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.item.v1.DefaultItemComponentEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1559;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9296;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Unique;

public class events {
    static class_2487 nbt;
    @Unique
    static int tickCounter = 0;
    /**
     * With the countdown in START_SERVER_TICK, a value of 5 gives at most one footprint every six
     * ticks: the print tick sets 5, the next five ticks count 5 down to 0, and the tick after that
     * can print again.
     */
    private static final int FOOTSTEP_INTERVAL = 5; // ticks between steps
    /**
     * The print lands 0.2 blocks from the player's x/z, along a line perpendicular to the adjusted
     * yaw, on the side chosen by the foot.
     */
    private static final double FOOT_OFFSET = 0.2; // how far the feet are from center

    /**
     * Per-player countdown to the next footprint, keyed by UUID; a missing entry reads as 0, so a
     * player's first step can print at once.
     */
    private static final Map<UUID, Integer> stepTimer = new HashMap<>();
    /**
     * Side of the next footprint; a missing entry reads as true, so each player starts on the left
     * offset, and every print flips the stored value.
     */
    private static final Map<UUID, Boolean> leftFoot = new HashMap<>(); // track which foot is active

    /**
     * Places a single footprint particle at the player's current y, shifted sideways from their
     * x/z by FOOT_OFFSET.
     */
    private static void spawnFootprint(class_3222 player, boolean left) {
        class_3218 world = player.method_51469();

        double x = player.method_23317();
        double z = player.method_23321();

        // The 90 degrees added here plus the PI/2 added below turn the raw yaw by 180 degrees in
        // total before the cosine and sine are taken.
        float yaw = player.method_36454() + 90;

        // Convert yaw to radians and add perpendicular offset
        double yawRad = Math.toRadians(yaw);
        double side = left ? 1 : -1;
        // Worked case: a raw yaw of 0 gives an angle of 180 degrees, where cos is -1 and sin is 0,
        // so the left print sits at x - 0.2 and the right print at x + 0.2, with z unchanged.
        double offsetX = Math.cos(yawRad + Math.PI / 2) * FOOT_OFFSET * side;
        double offsetZ = Math.sin(yawRad + Math.PI / 2) * FOOT_OFFSET * side;

        double px = x + offsetX;
        double pz = z + offsetZ;

        // A count of 1 with zero spread and zero speed puts the particle exactly at (px, y, pz).
        world.method_14199(
                ModParticles.FOOTSTEP_PARTICLE,
                px, player.method_23318(), pz,
                1,          // count
                0, 0, 0,    // spread
                0.0       // speed
        );
    }

    /**
     * Called once from Refinedcombat.onInitialize; each block below adds one listener to a Fabric
     * event.
     */
    public static void registerEvents() {
        DefaultItemComponentEvents.MODIFY.register(context -> {
            // The predicate accepts every item, and the identity checks below narrow the change to
            // five items; every other item keeps its default components untouched.
            context.modify(item -> true, (builder, item) -> {
                if (item == class_1802.field_22022
                        || item == class_1802.field_22025
                        || item == class_1802.field_22024
                        || item == class_1802.field_22023
                        || item == class_1802.field_22026) {
                    class_9323 components = item.method_57347();
                    class_9285.class_9286 modifiersBuilder = class_9285.method_57480();
                    // class_9285.field_49326 is the fallback when the item has no modifier
                    // component, and in that case the loop copies nothing.
                    class_9285 originalComponent = components.method_57830(class_9334.field_49636, class_9285.field_49326);
                    // Each original entry is re-added with the same attribute, modifier and slot,
                    // so the new component starts as a copy of the old one.
                    for (class_9285.class_9287 entry : originalComponent.comp_2393()) {
                        class_6880<class_1320> attribute = entry.comp_2395();
                        class_1322 modifier = entry.comp_2396();
                        class_9274 slot = entry.comp_2397();
                        modifiersBuilder.method_57487(attribute, modifier, slot);
                    }
                    // Adds a value of 1 for TRUE_KNOCKBACK, using operation
                    // class_1322.class_1323.field_6328 in slot group class_9274.field_49217; all
                    // five items share the id refinedcombat:true_knockback.
                    modifiersBuilder.method_57487(ModEntityAttributes.TRUE_KNOCKBACK, new class_1322(class_2960.method_60655(Refinedcombat.MOD_ID, "true_knockback"), 1, class_1322.class_1323.field_6328), class_9274.field_49217);
                    builder.method_57840(class_9334.field_49636, modifiersBuilder.method_57486());
                }
            });
        });
        // After an entity dies, an attacker whose method_6047 stack carries the memento
        // enchantment makes the dead entity drop the item configured for its type.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // Returns early unless the world is a class_3218, so the head lookup and drop only
            // happen in that world type.
            if (!(entity.method_37908() instanceof class_3218 world)) return;

            // Only a class_1309 attacker taken from the damage source is checked; a source with no
            // such attacker drops nothing.
            if (source.method_5529() instanceof class_1309 attacker) {
                if (hasYourHeadEnchant(attacker)) {
                    class_1799 head = getHeadForEntity(entity);
                    // getHeadForEntity returns an empty stack for types missing from ENTITY_HEADS,
                    // so those types drop nothing.
                    if (!head.method_7960()) {
                        entity.method_5775(head);
                    }
                }
            }
        });


        // Every path returns class_1269.field_5811, so this handler only adds side effects and
        // never changes the attack's outcome.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // The client-side world returns before the cast to class_3218 below.
            if (world.field_9236) {
                return class_1269.field_5811;
            }
            class_3218 serverWorld = (class_3218) world;

            // The lambda below cannot reassign a local variable, so the stack is held in an
            // AtomicReference; it starts as the attacker's hand stack and is overwritten while the
            // target's slots are scanned.
            AtomicReference<class_1799> stack = new AtomicReference<>(player.method_5998(hand));

            // Only targets that carry a combo component are handled; any such target with a
            // positive combo has it reset below.
            myComponents.COMBO_COMPONENT.maybeGet(entity).ifPresent(component -> {
                if (myComponents.COMBO_COMPONENT.get(entity).getCombo() > 0) {


                    // Ten break particles burst one block above the target's feet, spread 0.3 by 1
                    // by 0.3.
                    serverWorld.method_14199(
                            ModParticles.COMBO_BREAK_PARTICLE,
                            entity.method_23317(),
                            entity.method_23318() + 1,
                            entity.method_23321(),
                            10, // particle count
                            0.3, 1, 0.3,  // spread
                            0.1          // speed
                    );

                    // A player target also gets the timeout check used in the server tick: if
                    // their last-hit counter has reached max(20, 160 - 5 × combo), break particles
                    // are spawned and FRENZY stacks are cleaned.
                    if (entity instanceof class_1657 livingEntity) {
                        if (myComponents.COMBO_COMPONENT.get(livingEntity).getCombo() > 0) {
                            // Worked case: a combo of 10 gives 160 - 50 = 110 ticks, and from a
                            // combo of 28 upward the limit stays at the floor of 20.
                            if (myComponents.LASTHIT_COMPONENT.get(livingEntity).getLastHit() >= Math.max(20, 160 - myComponents.COMBO_COMPONENT.get(livingEntity).getCombo() * 5)) {

                                ((class_3218) livingEntity.method_37908()).method_14199(
                                        ModParticles.COMBO_BREAK_PARTICLE,
                                        livingEntity.method_23317(),
                                        livingEntity.method_23318() + 1,
                                        livingEntity.method_23321(),
                                        10, // particle count
                                        0.3, 0.5, 0.3,  // spread
                                        0.1          // speed
                                );
                                myComponents.COMBO_COMPONENT.get(livingEntity).setCombo(0);

                                // Checks every index the inventory reports; each stack with FRENZY
                                // at level 1 or higher goes to removeComboSpeed.
                                for (int i = 0; i < livingEntity.method_31548().method_5439(); i++) {
                                    stack.set(livingEntity.method_31548().method_5438(i));
                                    int enchantLevel = class_1890.method_8225(
                                            livingEntity.method_37908()
                                                    .method_30349()
                                                    .method_46762(class_7924.field_41265)
                                                    .method_46747(ModEnchantments.FRENZY_EFFECT),
                                            stack.get()
                                    );
                                    if (enchantLevel > 0) {
                                        removeComboSpeed(stack.get());
                                    }
                                }
                                // The field_7544 list is scanned the same way, with the same
                                // FRENZY check.
                                for (int i = 0; i < livingEntity.method_31548().field_7544.size(); i++) {
                                    stack.set(livingEntity.method_31548().field_7544.get(i));
                                    int enchantLevel = class_1890.method_8225(
                                            livingEntity.method_37908()
                                                    .method_30349()
                                                    .method_46762(class_7924.field_41265)
                                                    .method_46747(ModEnchantments.FRENZY_EFFECT),
                                            stack.get()
                                    );
                                    if (enchantLevel > 0) {
                                        removeComboSpeed(stack.get());
                                    }
                                }
                            }
                        }
                    }
                    // Every target with a positive combo is reset here; the timeout-gated FRENZY
                    // cleanup above runs only for player targets.
                    myComponents.COMBO_COMPONENT.get(entity).setCombo(0);
                }
            });
            // Runs on every server-side attack, whatever the target, and acts on the attacker's
            // counter, which the tick handler compares with the combo timeout.
            myComponents.LASTHIT_COMPONENT.get(player).resetLastHit();


            return class_1269.field_5811;
        });

        // Converts one plain arrow from the main hand into a quantum arrow when it is used on a
        // class_1559 entity.
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.field_9236) return class_1269.field_5811;
            // Only the main hand, class_1268.field_5808, is handled, so one interaction converts
            // through one hand only.
            if (hand != class_1268.field_5808) return class_1269.field_5811;

            // A null hitResult skips the conversion even when the target is a class_1559.
            if (entity instanceof class_1559 && hitResult != null) {
                class_1799 held = player.method_5998(hand);

                if (held.method_31574(class_1802.field_8107)) {
                    // Turn the arrow into a quantum arrow
                    class_1799 quantumArrow = new class_1799(ModItems.QUANTUM_ARROW);

                    // Consume one regular arrow from the player's stack
                    held.method_7934(1);

                    // Give the quantum arrow to the player
                    if (!player.method_31548().method_7394(quantumArrow)) {
                        player.method_7328(quantumArrow, false); // drop if inventory full
                    }

                    // Swings the hand, then returns class_1269.field_5812 so the interaction
                    // counts as handled.
                    player.method_6104(hand);

                    return class_1269.field_5812;
                }
            }

            return class_1269.field_5811;
        });

        // Stores each player's position through the LastPositionHolder mixin at the end of every
        // tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Each player's position is stored before the mace check, on every tick.
            for (var player : server.method_3760().method_14571()) {
                ((LastPositionHolder) player).setMyLastPos(player.method_23317(), player.method_23318(), player.method_23321());

                // A pending mace flag waits until method_24828 is true and field_6017 is exactly
                // 0.0; the item class_1802.field_49814 then gets ModConfig.maceCooldownTicks of
                // cooldown, and clearing the flag makes it apply once per setting.
                if (player.method_24828() && player.field_6017 == 0.0f
                        && myComponents.MACED_COMPONENT.get(player).getMacedCooldown()) {
                    player.method_7357().method_7906(class_1802.field_49814, ModConfig.maceCooldownTicks);
                    myComponents.MACED_COMPONENT.get(player).setMacedCooldown(false);

                }
            }
        });
        // At the start of each tick, for each player, the handler first moves the footprint
        // countdown or places a print, then applies the combo timeout, and finally bumps the
        // last-hit counter.
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                UUID id = player.method_5667();

                int timer = stepTimer.getOrDefault(id, 0);

                // At zero a print needs all five player checks to pass and field_5973 to be
                // nonzero; otherwise the timer stays at zero and is checked again next tick.
                if (timer <= 0) {

                    if (player.method_24828() && !player.method_5681() && !player.method_6128()
                            && !player.method_6101() && !player.method_7325()) {

                        if (player.field_5973 != 0) {
                            // Subtracting the value from itself sets field_5973 to zero for any
                            // finite float.
                            player.field_5973 -= player.field_5973;


                            // The stored value picks this print's side, and its opposite is saved
                            // for the next print.
                            boolean isLeft = leftFoot.getOrDefault(id, true);
                            leftFoot.put(id, !isLeft); // toggle

                            spawnFootprint(player, isLeft);

                            stepTimer.put(id, FOOTSTEP_INTERVAL);
                        }
                    }
                } else {
                    // While field_5973 is zero the countdown holds its value; it only falls on
                    // ticks where field_5973 is nonzero.
                    if (player.field_5973 != 0) {
                        stepTimer.put(id, timer - 1);
                    }
                }


                // Combo timeout: with combo c, the combo ends once the last-hit counter reaches
                // max(20, 160 - 5c); for c = 4 that is 140 ticks.
                if (myComponents.COMBO_COMPONENT.get(player).getCombo() > 0) {
                    if (myComponents.LASTHIT_COMPONENT.get(player).getLastHit() >= Math.max(20, 160 - myComponents.COMBO_COMPONENT.get(player).getCombo() * 5)) {

                        ((class_3218) player.method_37908()).method_14199(
                                ModParticles.COMBO_BREAK_PARTICLE,
                                player.method_23317(),
                                player.method_23318() + 1,
                                player.method_23321(),
                                10, // particle count
                                0.3, 0.5, 0.3,  // spread
                                0.1          // speed
                        );
                        // The combo is reset before the scans; FRENZY stacks in the inventory and
                        // in the field_7544 list then have their extra speed modifiers stripped.
                        myComponents.COMBO_COMPONENT.get(player).setCombo(0);

                        for (int i = 0; i < player.method_31548().method_5439(); i++) {
                            class_1799 stack = player.method_31548().method_5438(i);

                            int enchantLevel = class_1890.method_8225(
                                    player.method_37908()
                                            .method_30349()
                                            .method_46762(class_7924.field_41265)
                                            .method_46747(ModEnchantments.FRENZY_EFFECT),
                                    stack
                            );

                            if (enchantLevel > 0) {
                                removeComboSpeed(stack);
                            }
                        }
                        for (int i = 0; i < player.method_31548().field_7544.size(); i++) {
                            class_1799 stack = player.method_31548().field_7544.get(i);

                            int enchantLevel = class_1890.method_8225(
                                    player.method_37908()
                                            .method_30349()
                                            .method_46762(class_7924.field_41265)
                                            .method_46747(ModEnchantments.FRENZY_EFFECT),
                                    stack
                            );


                            if (enchantLevel > 0) {
                                removeComboSpeed(stack);
                            }
                        }
                    }
                }
                // Called for every player on every tick, after the timeout check, so that check
                // sees the counter from before this tick's increment.
                myComponents.LASTHIT_COMPONENT.get(player).incrementLastHit();


            }
        });
    }

    /**
     * Looks up MOMENTO_EFFECT in the world's enchantment registry and reports whether its level on
     * the attacker's method_6047 stack is above zero.
     */
    private static boolean hasYourHeadEnchant(class_1309 attacker) {
        return class_1890.method_8225(attacker.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.MOMENTO_EFFECT), attacker.method_6047()) > 0;
    }

    /**
     * Built once, when this class first loads, from ModConfig.dropableMementos; later config
     * changes do not reach the map. Each string is split at commas: the first part is an entity
     * type id and the last part an item id.
     */
    private static final Map<class_1299<? extends class_1309>, class_2960> ENTITY_HEADS = new HashMap<class_1299<? extends class_1309>, class_2960>() {
        {
            // each entry is "entity_id,item_id"
            for (String groupString : ModConfig.dropableMementos) {
                // A string with no comma yields one part, which is used as both the entity id and
                // the item id; with three parts the middle one is ignored.
                List<String> list = Arrays.asList(groupString.split(","));
                class_1299<?> entityType = class_7923.field_41177.method_10223(class_2960.method_60654(list.getFirst()));
                class_1299<? extends class_1309> livingEntityType = (class_1299<? extends class_1309>) entityType;
                // A duplicate entity type replaces the earlier entry, so the last matching config
                // string wins.
                put(livingEntityType, class_2960.method_60654(list.getLast()));
            }
        }
    };

    /**
     * Maps the victim's type to its configured item; an unmapped type returns the empty stack
     * class_1799.field_8037.
     */
    private static class_1799 getHeadForEntity(class_1309 entity) {
        class_2960 headId = ENTITY_HEADS.get(entity.method_5864());
        if (headId == null) return class_1799.field_8037;

        // Builds a one-item stack of whatever is registered under headId.
        class_1799 headStack = new class_1799(class_7923.field_41178.method_10223(headId));

        // Apply skull texture for players
        if (entity instanceof class_3222 player) {
            headStack.method_57379(class_9334.field_49617, new class_9296(player.method_7334()));
        }

        return headStack;
    }

    /**
     * Rebuilds the stack's attribute-modifier component. Entries [speed A, damage B, speed C]
     * become [speed A, damage B]. The component is written back even when nothing was dropped.
     */
    private static void removeComboSpeed(class_1799 stack) {
        class_9285.class_9286 builder = class_9285.method_57480();
        // A stack without the component reads as class_9285.field_49326, so the loop adds nothing
        // and the write below stores that empty value.
        class_9285 existing = stack.method_57825(class_9334.field_49636, class_9285.field_49326);

        boolean found = false;

        // keeps only the first movement speed modifier
        for (class_9285.class_9287 entry : existing.comp_2393()) {
            if (entry.comp_2395().equals(class_5134.field_23723)) {
                if (!found) {
                    // Every kept entry is re-added with the slot it had before.
                    builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
                    found = true;
                }
            } else {
                builder.method_57487(entry.comp_2395(), entry.comp_2396(), entry.comp_2397());
            }
        }

        stack.method_57379(class_9334.field_49636, builder.method_57486());
    }
}
