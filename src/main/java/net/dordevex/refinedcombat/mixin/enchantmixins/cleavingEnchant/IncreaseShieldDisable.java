/*
 * Replaces method_6090 of class_1657 outright and decides from the class_1309 argument whether
 * newdisableShield runs. The check passes when entity.method_42149() is true, or when the attacker
 * has a combo of 3 or more and COMBO_EFFECT on its method_59958 stack. newdisableShield then does
 * nothing if the player's method_6030 stack has PARRY_EFFECT. Otherwise it plays a sound and puts
 * class_1802.field_8255 on cooldown for a time set by the attacker's CLEAVING_EFFECT level. It
 * then calls method_6021 and method_8421 with class_6024.field_29998.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.cleavingEnchant;

import net.dordevex.refinedcombat.components.component;
import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1796;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6024;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = class_1657.class, priority = 1001)
public abstract class IncreaseShieldDisable {


    /**
     * Returns the class_1796 whose method_7906 receives the item and a length in ticks.
     */
    @Shadow public abstract class_1796 method_7357();

    @Overwrite
    public void method_6090(class_1309 entity) {
        // Binds this instance as player, which newdisableShield uses for its registry lookups,
        // sound, cooldown and status call.
        if ((Object) this instanceof class_1657 player) {
            // entity is the attacker; only a player attacker has a combo.
            component.ComboComponent comboComponent =  myComponents.COMBO_COMPONENT.maybeGet(entity).orElse(null);

            // && binds tighter than ||: either method_42149() alone, or the attacker's combo of at
            // least 3 together with COMBO_EFFECT on entity.method_59958().
            if (entity.method_42149() ||
                    comboComponent != null && comboComponent.getCombo() >= 3 && class_1890.method_8225(
                            player.method_37908().method_30349()
                                    .method_46762(class_7924.field_41265)
                                    .method_46747(ModEnchantments.COMBO_EFFECT),
                            entity.method_59958()) > 0){
                newdisableShield(player, entity);
            }

        }


    }


    @Unique
    public void newdisableShield(class_1657 player, class_1309 entity){

        // Any nonzero PARRY_EFFECT level on player.method_6030() ends the call with no sound, no
        // cooldown and no status.
        boolean parry = class_1890.method_8225(
                player.method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.PARRY_EFFECT),
                player.method_6030()) != 0;
        if (!parry) {
            // Cleaving is read from the attacker's method_6047 stack, not the player's, so the
            // attacker's weapon sets the cooldown length.
            int cleavingLevel = class_1890.method_8225(
                    player.method_37908().method_30349()
                            .method_46762(class_7924.field_41265)
                            .method_46747(ModEnchantments.CLEAVING_EFFECT),
                    entity.method_6047());

            player.method_37908().method_8396(
                    null,
                    player.method_24515(),
                    class_3417.field_15239,
                    class_3419.field_15256,
                    10.0f,
                    1.0f);

            // 5 seconds without cleaving, 6.5 at cleaving 1, half a second more per further level
            if (cleavingLevel == 0) {
                this.method_7357().method_7906(class_1802.field_8255, 100);
            } else {
                // Worked case: cleaving level 3 gives 120 + 30 = 150 ticks.
                this.method_7357().method_7906(class_1802.field_8255, 120 + (cleavingLevel * 10)  );
            }

            player.method_6021();

            player.method_37908().method_8421(player, class_6024.field_29998);
        }
    }
}
