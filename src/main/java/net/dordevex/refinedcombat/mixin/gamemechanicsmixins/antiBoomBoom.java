/*
 * Sets incoming damage to 0 for any class_1309 before the damage method continues, in two cases.
 * The first is a source of type field_42334. The second is a source of type field_42332 whose
 * method_5526 entity is of type class_1299.field_6110.
 */
package net.dordevex.refinedcombat.mixin.gamemechanicsmixins;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1309.class)
public class antiBoomBoom {

    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true)
    private float stopPvpExplosives(float amount, class_1282 source) {
        if (source.method_49708(class_8111.field_42334)) {
            return 0.0f;
        }

        // method_5526 is checked for null first, so a field_42332 source with no such entity keeps
        // its full amount.
        if (source.method_49708(class_8111.field_42332)
                && source.method_5526() != null
                && (source.method_5526()).method_5864().equals(class_1299.field_6110)) {
            return 0.0f;
        }

        return amount;
    }

}
