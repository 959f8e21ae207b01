package net.dordevex.refinedcombat.potion;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.minecraft.class_1293;
import net.minecraft.class_1842;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Both potions register while this class initialises. They share the base name frost_resistance,
 * so they share its translation keys; the long one lasts 9600 ticks instead of 3600.
 */
public class ModPotions {
    public static final class_6880<class_1842> FROST_RESISTANCE_POTION = registerPotion("frost_resistance",
            new class_1842("frost_resistance", new class_1293(ModEffects.FROST_RESISTANCE, 3600, 0)));
    public static final class_6880<class_1842> LONG_FROST_RESISTANCE_POTION = registerPotion("long_frost_resistance",
            new class_1842("frost_resistance", new class_1293(ModEffects.FROST_RESISTANCE, 9600, 0)));

    private static class_6880<class_1842> registerPotion(String name, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60655("refinedcombat", name), potion);
    }

    /**
     * Empty. Calling it only loads the class, which runs both registrations above.
     */
    public static void registerPotions() {}
}
