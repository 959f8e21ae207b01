/*
 * Effect class behind TOTEM_SICKNESS. Both overrides only call the superclass, so its additions
 * are the category, the color, the single method_5566 call ModEffects makes on it, and method_5552
 * returning true for any duration and amplifier.
 */
package net.dordevex.refinedcombat.effect.custom;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;
import net.minecraft.class_5131;

public class TotemSicknessEffect extends class_1291 {
    public TotemSicknessEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        return super.method_5572(entity, amplifier);
    }

    @Override
    public void method_5562(class_5131 attributeContainer) {
        super.method_5562(attributeContainer);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
