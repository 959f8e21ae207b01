/*
 * Defines a status effect whose method_5572 only hands off to the superclass and whose method_5552
 * returns true for every duration and amplifier. FrostResistance checks for this effect.
 */
package net.dordevex.refinedcombat.effect.custom;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class FrostResistanceEffect extends class_1291 {
    public FrostResistanceEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 pLivingEntity, int pAmplifier){

        return super.method_5572(pLivingEntity, pAmplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
