package net.dordevex.refinedcombat.attribute;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Registration runs in the static initializer, so the empty registerModAttributes call only loads
 * this class; TRUE_KNOCKBACK exists only after it.
 */
public class ModEntityAttributes {

    // Register by calling the method
    public static void registerModAttributes() {}

    // Each attribute must be registered — the value argument is a "holder" to the registered object
    public static final class_6880<class_1320> TRUE_KNOCKBACK = register(
            "true_knockback",
            new class_1329("attribute.name.refinedcombat.generic.true_knockback", 0.0D, 0.0D, 10.0D)
                    .method_26829(true)
            // Sync the value to clients
    );

    // This method will simply "register" our attribute to the right registry ( Registries.ATTRIBUTE )
    private static class_6880<class_1320> register(String id, class_1320 attribute) {
        // Ids share the refinedcombat namespace with the component keys.
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("refinedcombat", id), attribute);
    }
}
