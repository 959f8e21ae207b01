/*
 * Exposes the crossbow item's static loadProjectiles method to mod code through a Mixin invoker;
 * the placeholder body only throws if the invoker was never applied.
 */
package net.dordevex.refinedcombat.mixin.enchantmixins.reload;

import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1764.class)
public interface CrossbowItemAccessor {
    @Invoker("loadProjectiles")
    static boolean invokeLoadProjectiles(class_1309 shooter, class_1799 crossbow) {
        throw new AssertionError();
    }
}
