package net.dordevex.refinedcombat.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * The parry sound, refinedcombat:parry, registers while this class initialises.
 */
public class ModSounds {
    public static final class_3414 PARRY_SOUND = registerSoundEvent("parry");

    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_60655("refinedcombat", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    /**
     * Empty. Calling it only loads the class, which runs the registration above.
     */
    public static void registerSounds() {}
}
