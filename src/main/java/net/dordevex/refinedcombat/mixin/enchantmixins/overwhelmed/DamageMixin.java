/*
 * Two head hooks on the damage method of class_1309, both acting only when the damaged entity is a
 * class_1657. trackAttackers records any class_1309 attacker in the entity's
 * ATTACKING_LIST_COMPONENT, stamped with the world's method_8510 value. applyOverwhelmedReduction
 * asks that component to check its list against the same clock and reads the count. It then scales
 * the incoming amount when the stack from method_6118(class_1304.field_6174) carries
 * OVERWHELMED_EFFECT.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.overwhelmed;

import net.dordevex.refinedcombat.components.myComponents;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1890;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class DamageMixin {

    //Should add attackers to the list whenever it attacks a player
    @Inject(method = "damage", at = @At("HEAD"))
    private void trackAttackers(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if(self instanceof class_1657 player) {
            // Only living attackers are counted; a source with no attacker, or a non-living one,
            // adds nothing.
            if (source.method_5529() instanceof class_1309 attacker) {
                var list = myComponents.ATTACKING_LIST_COMPONENT.get(this);
                // The attacker is stored with the current world time from method_8510, the same
                // clock that checkAttackingList is given.
                list.addAttacking(attacker, player.method_37908().method_8510());
            }
            return;
        }
    }

    //Reduces the incoming damage by 5% for each tracked attacker, up to 70%, if the chest armor has the Overwhelmed enchantment.
    @ModifyVariable(method = "damage", at = @At("HEAD"), ordinal = 0,argsOnly = true)
    private float applyOverwhelmedReduction(float amount,class_1282 source) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1657)) {
            return amount;
        }

        var component = myComponents.ATTACKING_LIST_COMPONENT.get(self);

        // Runs before getAttacking, so the count reflects the list as it stands after this check
        // at the current time.
        component.checkAttackingList(self.method_37908().method_8510());

        int active = component.getAttacking();
        if(active > 0 && class_1890.method_8225(self.method_37908().method_30349()
                .method_46762(class_7924.field_41265)
                .method_46747(ModEnchantments.OVERWHELMED_EFFECT), self.method_6118(class_1304.field_6174)) > 0) {
            // 5% per counted attacker, capped at 70%: 4 attackers turn 10 damage into 8, and 14 or
            // more leave 3.
            float reduction = Math.min(0.05f * active, 0.7f);
            return amount * (1.0f - reduction);
        }

        return amount;
    }
}
