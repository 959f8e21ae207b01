/*
 * Registers two entity types into class_7923.field_41177 under the refinedcombat namespace, each
 * built from its constructor with class_1311.field_17715 and a 0.5 by 0.5 size. Registration
 * happens in the static field initializers, so it runs when the class is first initialized.
 */
package net.dordevex.refinedcombat.entity;

import net.dordevex.refinedcombat.entity.custom.AnchorArrow;
import net.dordevex.refinedcombat.entity.custom.QuantumArrow;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModEntity {

    public static final class_1299<QuantumArrow> QUANTUM_ARROW = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("refinedcombat", "quantum_arrow"),
            class_1299.class_1300.method_5903(QuantumArrow::new, class_1311.field_17715).method_17687(0.5f,0.5f).method_5905("quantum_arrow"));

    public static final class_1299<AnchorArrow> ANCHOR_ARROW = class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("refinedcombat", "anchor_arrow"),
            class_1299.class_1300.method_5903(AnchorArrow::new, class_1311.field_17715).method_17687(0.5f,0.5f).method_5905("anchor_arrow"));

    /**
     * Calling this empty method forces class initialization, which is what runs both
     * registrations; if nothing touches the class, neither entity type is registered.
     */
    public static void registerModEntities(){}
}
