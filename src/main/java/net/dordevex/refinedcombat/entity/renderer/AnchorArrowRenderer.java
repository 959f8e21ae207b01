/*
 * Client-only renderer that draws every AnchorArrow through the class_876 base with one fixed
 * texture, refinedcombat:textures/entity/projectiles/quantum_arrow.png, whatever the arrow's
 * state.
 */
package net.dordevex.refinedcombat.entity.renderer;

import net.dordevex.refinedcombat.entity.custom.AnchorArrow;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

@Environment(value= EnvType.CLIENT)
public class AnchorArrowRenderer extends class_876<AnchorArrow> {
    public AnchorArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(AnchorArrow arrow) {
        return class_2960.method_60655("refinedcombat", "textures/entity/projectiles/quantum_arrow.png");
    }
}
