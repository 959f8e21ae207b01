/*
 * Adds the TRUE_KNOCKBACK attribute to the builder returned by createLivingAttributes, and lowers
 * this entity's field_23718 attribute by the last attacker's TRUE_KNOCKBACK while takeKnockback
 * runs. The damage hook stores the source's living attacker in lastAttacker at the start of each
 * hit, and the takeKnockback redirect reads it, so the reduction applies only when damage ran
 * earlier on the same entity. The redirect clears lastAttacker whenever it falls back to the plain
 * attribute value.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins.attributes;

import net.dordevex.refinedcombat.attribute.ModEntityAttributes;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * Attacker from the latest damage call on this entity, or null; it stays set until the next
     * damage call or until the redirect's fallback path clears it.
     */
    @Unique
    private class_1309 lastAttacker;

    /**
     * Works on the builder createLivingAttributes returns, so TRUE_KNOCKBACK is on that builder
     * before it is handed back; method_45325 reads it from attackers in the redirect below.
     */
    @Inject(method = "createLivingAttributes", at = @At("RETURN"), cancellable = true)
    private static void refinedcombat$addCustomAttribute(CallbackInfoReturnable<class_5132.class_5133> cir) {
        // Get the original builder
        class_5132.class_5133 builder = cir.getReturnValue();
        // Add the custom attribute
        builder.method_26867(ModEntityAttributes.TRUE_KNOCKBACK);
        // Return modified builder
        cir.setReturnValue(builder);
    }

    /**
     * Runs at the start of damage, so a knockback applied during this hit can read the attacker.
     * Only living attackers are stored; damage without one clears the stored attacker.
     */
    @Inject(method = "damage", at = @At("HEAD"))
    private void refinedcombat$storeAttacker(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        var attacker = source.method_5529();
        if (attacker instanceof class_1309 livingEntity) {
            lastAttacker = livingEntity;
        } else {
            lastAttacker = null;
        }
    }
    @Redirect(
            method = "takeKnockback",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/entity/LivingEntity;getAttributeValue(Lnet/minecraft/registry/entry/RegistryEntry;)D"
            )
    )
    private double refinedcombat$redirectKnockbackResistance(class_1309 entity, class_6880<class_1320> attribute) {
        if (lastAttacker instanceof class_1309 attacker) {
            // Only field_23718 is changed; any other attribute read inside takeKnockback goes to
            // the fallback. Example: an original value of 0.5 with TRUE_KNOCKBACK 1.0 gives
            // max(0.5 - 0.4, 0) = 0.1, and TRUE_KNOCKBACK 2.0 gives 0.0.
            if (attribute == class_5134.field_23718) {
                double originalx = ((class_1309) (Object) this).method_45325(attribute); // original value
                double trueKnockback = attacker.method_45325(ModEntityAttributes.TRUE_KNOCKBACK);
                // trueKnockback * 4 is already a double, so the / 10 is floating-point division,
                // not integer division.
                return Math.max(originalx - (trueKnockback * 4/10), 0.0); // prevent negative values
            }
        }

        // Reached when no living attacker is stored or another attribute is read; after this, a
        // later field_23718 read in the same takeKnockback call gets the unmodified value.
        lastAttacker = null;
        return entity.method_45325(attribute);
    }
}
