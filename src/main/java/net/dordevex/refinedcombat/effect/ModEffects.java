/*
 * Creates five status effects, registers each in class_7923.field_41174 under an id in the
 * refinedcombat namespace, and keeps the returned class_6880 holders as constants. The
 * registrations run once, in field order, as the class initializes. Other code reaches the effects
 * through these holders: rebirthedEffect, for instance, looks up its own entry through REBIRTH and
 * applies TOTEM_SICKNESS.
 */
package net.dordevex.refinedcombat.effect;

import net.dordevex.refinedcombat.effect.custom.EmptyEffect;
import net.dordevex.refinedcombat.effect.custom.TotemSicknessEffect;
import net.dordevex.refinedcombat.effect.custom.rebirthedEffect;
import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class ModEffects {

    private static class_6880<class_1291> registerStatusEffect(String name, class_1291 statusEffect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("refinedcombat", name), statusEffect);
    }

    public static final class_6880<class_1291> FROST_RESISTANCE = registerStatusEffect("frost_resistance", new EmptyEffect(class_4081.field_18271, 0x9FFDF9));

    public static final class_6880<class_1291> QUANTUM_LOCKED = registerStatusEffect("quantum_locked", new EmptyEffect(class_4081.field_18272, 0x380E69));

    /**
     * This and the next two are registered inline rather than through registerStatusEffect, so
     * that method_5566 can be chained on the new effect first. Each call adds one entry with its
     * own id, amount and operation, and the result of the chain is what gets registered.
     */
    public static final class_6880<class_1291> ANCHORED = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("refinedcombat", "anchored"),
            new EmptyEffect(class_4081.field_18272, 0x924379)
                    .method_5566(class_5134.field_49078, class_2960.method_60656("effect.gravity_increase"), 1.0, class_1322.class_1323.field_6331)
                    .method_5566(class_5134.field_23719, class_2960.method_60656("effect.speed_decrease"), -0.2F, class_1322.class_1323.field_6331));

    public static final class_6880<class_1291> REBIRTH = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("refinedcombat","rebirth"),
            new rebirthedEffect(class_4081.field_18271, 0xBB46)
                    .method_5566(class_5134.field_23721, class_2960.method_60656("effect.damage_increase"), 2.0, class_1322.class_1323.field_6328)
                    .method_5566(class_5134.field_23725, class_2960.method_60656("effect.resistance_increase"), 4.0, class_1322.class_1323.field_6331));

    public static final class_6880<class_1291> TOTEM_SICKNESS = class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("refinedcombat","totem_sickness"),
            new TotemSicknessEffect(class_4081.field_18272, 0x639B78)
                    .method_5566(class_5134.field_23724, class_2960.method_60656("effect.damage_taken_increase"), -4.0, class_1322.class_1323.field_6328));
    /**
     * Has no body. Calling it only forces this class to initialize, which is what runs the
     * registrations above.
     */
    public static void registerEffects() {}
}
