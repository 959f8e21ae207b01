/*
 * Effect with no behavior beyond its category and color: method_5572 just returns the superclass
 * result, and method_5552 returns true for every duration and amplifier.
 */
package net.dordevex.refinedcombat.effect.custom;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class EmptyEffect extends class_1291 {
    public EmptyEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        return super.method_5572(entity, amplifier);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
