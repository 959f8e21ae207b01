/*
 * Client-only renderer that picks one of seven numbered textures from each QuantumArrow's age, so
 * the projectile looks animated while the class_876 base does the drawing.
 */
package net.dordevex.refinedcombat.entity.renderer;

import net.dordevex.refinedcombat.entity.custom.QuantumArrow;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;

@Environment(value= EnvType.CLIENT)
public class QuantumArrowRenderer extends class_876<QuantumArrow> {

    public QuantumArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(QuantumArrow arrow) {


        int age = arrow.field_6012;



        // Cycle through the 7 animation frames based on the arrow's age
        int frame = (int) ((age / 1.5f) % 7.0f);

        // frame runs from 0 to 6, so the file suffix runs from 1 to 7, and each frame holds for
        // 1.5 ticks; age 10 gives 6.67, frame 6 and quantum_arrow_7.png, while age 11 wraps round
        // to frame 0.
        return class_2960.method_60655("refinedcombat", "textures/entity/projectiles/quantum_arrow_" + ( frame + 1) + ".png");
    }
}
