/*
 * Lets a projectile reload its shooter's weapon when it hits an entity. The constructor hook
 * remembers the weapon stack the projectile was shot from. The hit hook runs on the server only:
 * it reads that stack's RELOAD_EFFECT level and, if the level is positive and the owner is a
 * player, calls CrossbowItemAccessor to load the weapon and then applies an item cooldown.
 * Projectiles built through any other constructor keep a null stack and never reload.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.reload;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_3966;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public class PersistentProjectileEntityMixin {


    /**
     * Weapon the projectile was fired from, kept for the projectile's lifetime; it stays null
     * unless the constructor hook runs, so the hit hook checks it first.
     */
    @Unique
    private class_1799 stack = null;

    @Inject(
            method = "<init>(Lnet/minecraft/entity/EntityType;DDDLnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ItemStack;)V",
            at = @At(value = "TAIL")
    )
    private void constructor(class_1299<? extends class_1665> entityType, double x, double y, double z, class_1937 world, class_1799 stack, class_1799 shotFrom, CallbackInfo ci) {
        this.stack = shotFrom;
    }



    @Inject(method = "onEntityHit", at = @At(value = "TAIL"))
    private void refinedcombat$reloadOnEntityHit(class_3966 hit, CallbackInfo ci) {
        class_1665 proj = (class_1665) (Object) this;

        // Returns on the client world so the reload and the cooldown happen once, on the server.
        if (proj.method_37908().method_8608()) {
            return;
        }

        if (stack != null) {
            class_6880<class_1887> enchantmentEntry = proj.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.RELOAD_EFFECT);

            int level = class_1890.method_8225(enchantmentEntry, stack);

            // Only an owner that is still a player is reloaded; a mob's shot, or one whose
            // shooter has left, is not.
            if (level > 0 && proj.method_24921() instanceof class_1657 owner) {
                CrossbowItemAccessor.invokeLoadProjectiles(owner, stack);
                // Puts class_1802.field_8399 on a 50-tick cooldown for the owner right after the
                // reload, which is 2.5 seconds at the normal 20 ticks per second.
                owner.method_7357().method_7906(class_1802.field_8399, 50);
            }
        }


    }

}
