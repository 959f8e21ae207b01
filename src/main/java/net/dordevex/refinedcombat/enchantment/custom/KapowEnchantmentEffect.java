/*
 * When the owner has fallen at least 1.5 blocks, slams the affected entity downward and shows one
 * of two particles at random. If the affected entity is a player, every item in the item tag
 * refinedcombat:stunned is also put on cooldown for them, for longer the farther the owner fell.
 */
package net.dordevex.refinedcombat.enchantment.custom;

import com.mojang.serialization.MapCodec;

import net.dordevex.refinedcombat.particle.ModParticles;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9699;
import net.minecraft.class_9721;

public record KapowEnchantmentEffect() implements class_9721 {
    public static final MapCodec<KapowEnchantmentEffect> CODEC = MapCodec.unit(KapowEnchantmentEffect::new);
    /**
     * Item tag key refinedcombat:stunned; its contents come from data, and if the tag is absent
     * the ifPresent below sets no cooldowns.
     */
    public static final class_6862<class_1792> STUNNED = class_6862.method_40092(
            class_7924.field_41197,
            class_2960.method_60655("refinedcombat", "stunned")
    );

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        assert context.comp_2684() != null;
        if (context.comp_2684().field_6017 >= 1.5 )
        {
            // Math.random() lies in [0, 1), so doubling and truncating gives 0 or 1 with roughly
            // equal odds.
            int randomNum = (int) (Math.random() * 2);
            if (randomNum == 1){
                // Both branches set the same (0, -5, 0) velocity and differ only in which particle
                // appears one block above the entity's feet.
                user.method_18800(0,-5,0);
                world.method_14199(
                        ModParticles.KAPOW_PARTICLE,
                        user.method_23317(),
                        user.method_23318() + 1,
                        user.method_23321(),
                        1,  // count
                        0, 0, 0,  // offsets
                        0  // speed
                );

            }else{
                user.method_18800(0,-5,0);
                world.method_14199(
                        ModParticles.BOOM_PARTICLE,
                        user.method_23317(),
                        user.method_23318() + 1,
                        user.method_23321(),
                        1,  // count
                        0, 0, 0,  // offsets
                        0  // speed
                );
            }
        }

        if (user instanceof class_1657 player) {
            // Cooldowns are set only when the player's world is a server world; otherwise the
            // method returns.
            if (!(player.method_37908() instanceof class_3218 serverWorld)) return;

            class_2378<class_1792> registry = serverWorld.method_30349().method_30530(class_7924.field_41197);

            registry.method_40266(STUNNED).ifPresent(tag -> {
                for (class_6880<class_1792> entry : tag) {
                    class_1792 item = entry.comp_349();
                    // Ticks are 40 plus ten times the owner's fall distance, truncated to int: a
                    // fall of 3.2 gives 40 + 32 = 72.
                    player.method_7357().method_7906(item, (int)(40 + context.comp_2684().field_6017*(10)));
                }
            });
        }

    }

    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}
