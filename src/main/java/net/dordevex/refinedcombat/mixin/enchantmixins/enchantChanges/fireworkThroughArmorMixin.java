/*
 * Declares a mixin on class_1309 with no members, so it changes nothing.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.enchantChanges;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public class fireworkThroughArmorMixin {
}
