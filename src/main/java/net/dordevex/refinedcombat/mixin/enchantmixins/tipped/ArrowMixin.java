/*
 * Gives arrows shot from a TIPPED_EFFECT weapon longer potion effects on hit. The constructor hook
 * sets a flag from the weapon's enchantment level. When the flag is set, the hit hook runs the
 * parent projectile's hit handling and applies the arrow's effects itself. It then cancels the
 * arrow's own handler so those effects are not applied a second time. Unflagged arrows fall
 * through to the normal handler.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.tipped;

import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1667.class)
public abstract class ArrowMixin extends class_1665 {
    @Shadow
    protected abstract class_1844 method_57315();

    /**
     * False for every arrow built through any other constructor, so only the hooked constructor
     * can enable the longer effects.
     */
    @Unique
    private boolean tippedEnabled = false;
    public ArrowMixin(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
    }


    @Inject(method = "<init>(Lnet/minecraft/world/World;Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/item/ItemStack;Lnet/minecraft/item/ItemStack;)V", at = @At("TAIL"))
    private void onConstruct(class_1937 world, class_1309 owner, class_1799 stack, class_1799 shotFrom, CallbackInfo ci) {

        int level = class_1890.method_8225(owner.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.TIPPED_EFFECT), shotFrom);

        if (level > 0) {
            this.tippedEnabled = true;
        }
    }

    @Inject(
            method = "onHit(Lnet/minecraft/entity/LivingEntity;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void refinedcombat$increaseArrowEffect(class_1309 target, CallbackInfo ci) {
        if (tippedEnabled == false) {
            return;
        }

        // Calls class_1665's version directly, which skips class_1667's own body.
        super.method_7450(target);

        class_1297 entity = this.method_37225();

        // potion effects last twice as long as on a plain tipped arrow
        class_1844 potionContentsComponent = this.method_57315();
        if (potionContentsComponent.comp_2378().isPresent()) {
            for (class_1293 statusEffectInstance : potionContentsComponent.comp_2378().get().comp_349().method_8049()) {
                // The duration is divided by 8, floored at 1, then doubled. Examples: 3600 ticks
                // becomes 450, then 900; a 5-tick effect becomes 0, then 1, then 2. Amplifier,
                // ambient and particle flags are copied unchanged.
                target.method_37222(new class_1293(statusEffectInstance.method_5579(),
                        Math.max(statusEffectInstance.method_48558(i -> i / 8), 1) * 2, statusEffectInstance.method_5578(), statusEffectInstance.method_5591(), statusEffectInstance.method_5581()), entity);
            }
        }
        // Custom effects are applied at their stored duration, with entity as their source.
        for (class_1293 statusEffectInstance2 : potionContentsComponent.comp_2380()) {
            target.method_37222(statusEffectInstance2, entity);
        }

        ci.cancel();
    }
}
