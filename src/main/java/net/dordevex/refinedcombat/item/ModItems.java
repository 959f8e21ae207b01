/*
 * Creates both custom arrow items, registers each one first as a dispenser projectile and then in
 * the item registry, and exposes the registered instances as constants. All of this happens in the
 * static initializers. Calling registerModItems, which only logs, is what loads the class and so
 * triggers the registration.
 */
package net.dordevex.refinedcombat.item;

import net.dordevex.refinedcombat.Refinedcombat;
import net.dordevex.refinedcombat.item.custom.AnchoredArrowItem;
import net.dordevex.refinedcombat.item.custom.QuantumArrowItem;
import net.minecraft.class_1792;
import net.minecraft.class_2315;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModItems {

    public static final class_1792 QUANTUM_ARROW = registerItem("quantum_arrow",new QuantumArrowItem(new class_1792.class_1793()));
    public static final class_1792 ANCHOR_ARROW = registerItem("anchor_arrow",new AnchoredArrowItem(new class_1792.class_1793()));


    private static class_1792 registerItem(String name, class_1792 item) {
        // The ids become refinedcombat:quantum_arrow and refinedcombat:anchor_arrow.
        // Both are arrows, so a dispenser shoots them through their method_58648.
        class_2315.method_58681(item);
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("refinedcombat", name), item);
    }

    public static void registerModItems() {
        Refinedcombat.LOGGER.info("Registering Mod Items for refinedcombat");
    }
}
