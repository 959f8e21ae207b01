/*
 * Adds a public timeUntilRegen int to living entities and shadows field_6235, method_5791 and
 * method_6061. It injects no code into any method.
 */
package net.dordevex.refinedcombat.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1309.class)
public abstract class ShieldBreakMixin {
    @Unique
    public int timeUntilRegen;

    @Shadow
    public int field_6235;

    @Shadow
    public abstract float method_5791();

    @Shadow public abstract boolean method_6061(class_1282 source);
}
