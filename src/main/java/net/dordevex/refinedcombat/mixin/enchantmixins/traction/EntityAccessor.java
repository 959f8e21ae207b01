/*
 * Adds a setter for the movementMultiplier field of class_1297, which other code uses to replace
 * that entity's stored class_243 value.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.traction;

import net.minecraft.class_1297;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAccessor {
    @Accessor("movementMultiplier")
    void setMovementMultiplier(class_243 multiplier);
}
