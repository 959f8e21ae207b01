/*
 * Exposes the static tracked-data key ITEM of class_1671 through getItemTrackedData; the Accessor
 * mixin supplies the body in place of the throwing placeholder.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.enchantChanges;

import net.minecraft.class_1671;
import net.minecraft.class_1799;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1671.class)
public interface FireworkRocketEntityAccessor {
    @Accessor("ITEM")
    static class_2940<class_1799> getItemTrackedData() {
        throw new UnsupportedOperationException(); // mixin replaces it
    }
}
