/*
 * Makes a projectile fired from a SNIPER_EFFECT weapon gain damage while in flight. The
 * constructor hook checks the weapon stack and, if it is enchanted, remembers the shooter. The
 * tick hook then adds damage every tick in proportion to the shooter's current distance from the
 * projectile. This continues until the projectile first lands, after which the bonus stops for
 * good.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.sniperEnchant;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class ArrowMixin {

    /**
     * Set only by the constructor hook; it is cleared once the projectile is on the ground and
     * never set again.
     */
    @Unique
    private boolean sniperEnabled = false;

    @Unique
    private class_1309 shooter = null;

    protected ArrowMixin(class_1299<? extends class_1665> entityType, class_1937 world) {
    }

    @Inject(
            method = "<init>(Lnet/minecraft/entity/EntityType;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ItemStack;)V",
            at = @At("TAIL")
    )
    private void onConstruct(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 shotFrom, CallbackInfo ci) {

        if (owner != null && shotFrom != null && !shotFrom.method_7960()) {

            int level = class_1890.method_8225(owner.method_37908().method_30349()
                    .method_46762(class_7924.field_41265)
                    .method_46747(ModEnchantments.SNIPER_EFFECT), shotFrom);

            if (level > 0) {
                this.sniperEnabled = true;
                this.shooter = owner;
            }
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void sniperTick(CallbackInfo ci) {

        // Projectiles that were never enabled, or that have no recorded shooter, tick normally.
        if (!sniperEnabled || shooter == null) return;

        class_1665 arrow = (class_1665)(Object)this;

        if (arrow.method_24828()) {
            sniperEnabled = false;
            return;
        }

        // Example: at 20 blocks from the shooter the damage rises by 20 × 0.05 = 1.0 that tick.
        // The additions accumulate every tick, so long flights build up far more bonus than short
        // ones.
        float distance = shooter.method_5739(arrow);

        // adjust per tick (tune multiplier if needed)
        arrow.method_7438(arrow.method_7448() + distance * 0.05f);
    }
}
