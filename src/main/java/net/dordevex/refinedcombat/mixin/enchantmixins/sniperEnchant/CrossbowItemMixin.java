/*
 * Removes spread from crossbow shots when the shooter holds a SNIPER_EFFECT item in either hand.
 * It replaces the setVelocity call inside shoot and passes on the original direction and speed,
 * setting uncertainty to 0 when the enchantment is present.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.sniperEnchant;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1764;
import net.minecraft.class_1890;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1764.class)
public class CrossbowItemMixin {

    @Redirect(
            method = "shoot(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/entity/projectile/ProjectileEntity;IFFFLnet/minecraft/entity/LivingEntity;)V",
            at = @At(value = "INVOKE",target = "Lnet/minecraft/entity/projectile/ProjectileEntity;setVelocity(DDDFF)V")
    )
    private void redirectSetVelocity(class_1676 instance, double x, double y, double z, float speed, float uncertainty){

        // The projectile's owner is cast to a living entity so its held items can be checked;
        // these are the shooter's hands, which the redirect reads in place of the stack given to
        // shoot.
        class_1309 player = (class_1309) instance.method_24921();

        assert player != null;
        // Both hands are checked, so an enchanted item in either one is enough to zero the spread.
        int level = class_1890.method_8225(player.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.SNIPER_EFFECT), player.method_6047());
        int level2 = class_1890.method_8225(player.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.SNIPER_EFFECT), player.method_6079());
        // sniper enchantment removes the spread of the shot
        if(level <= 0 && level2 <= 0){
            instance.method_7485(x,y,z,speed,uncertainty);
        }else {
            instance.method_7485(x,y,z,speed,0.0f);
        }

    }
}
