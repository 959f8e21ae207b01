/*
 * Builds a key named "parry" under the mod id in the damage-type registry; registerDamageTypes has
 * an empty body, so calling it only loads the class.
 */
package net.dordevex.refinedcombat;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

public class ModDamageType {
    public static final class_5321<class_8110> PARRY = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655(Refinedcombat.MOD_ID, "parry")
    );

    public static void registerDamageTypes() {
    }
}
