/*
 * Builds each arrow's renderer from the factory registered with EntityRendererRegistry and checks
 * which texture it returns for a given entity age. Through shipped, it also checks that each
 * texture exists on the classpath under assets/<namespace>/<path>.
 */
package net.dordevex.refinedcombat.entity.renderer;

import static org.junit.jupiter.api.Assertions.*;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.entity.ModEntity;
import net.dordevex.refinedcombat.entity.custom.AnchorArrow;
import net.dordevex.refinedcombat.entity.custom.QuantumArrow;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import org.junit.jupiter.api.Test;

/** The arrow renderers the client start registers, naming the textures the mod ships. */
class ArrowRenderersTest {
    private final TestGame game = new TestGame();

    @SuppressWarnings("unchecked")
    private static <T extends class_1297> class_897<T> renderer(class_1299<T> type) {
        // Each call makes a new renderer from a blank context. The unchecked cast relies on the
        // registry having paired the type with a renderer for that same type.
        return (class_897<T>) EntityRendererRegistry.get(type).method_32166(new class_5617.class_5618());
    }

    private static String shipped(class_2960 texture) {
        // The namespace is used only to find the resource; the path alone is returned, for the
        // caller to compare.
        String path = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        assertNotNull(ArrowRenderersTest.class.getClassLoader().getResource(path), path);
        return texture.method_12832();
    }

    @Test
    void quantumArrowCyclesItsSevenFramesAndTheAnchorArrowHasOneTexture() {
        class_897<QuantumArrow> quantum = renderer(ModEntity.QUANTUM_ARROW);
        QuantumArrow arrow = ModEntity.QUANTUM_ARROW.method_5883(game.world);
        // Pairs of age and expected frame. Frames run 1 to 7 and wrap: ages 0 and 1 give frame 1,
        // age 2 gives 2, age 10 gives 7, age 11 wraps to 1, and age 20 gives 7 again.
        int[][] ageAndFrame = {{0, 1}, {1, 1}, {2, 2}, {10, 7}, {11, 1}, {20, 7}};
        for (int[] c : ageAndFrame) {
            arrow.field_6012 = c[0];
            assertEquals("textures/entity/projectiles/quantum_arrow_" + c[1] + ".png", shipped(quantum.method_3931(arrow)), "age " + c[0]);
        }

        class_897<AnchorArrow> anchor = renderer(ModEntity.ANCHOR_ARROW);
        AnchorArrow anchorArrow = ModEntity.ANCHOR_ARROW.method_5883(game.world);
        // A non-zero age, which must still give the single unnumbered quantum_arrow.png texture.
        anchorArrow.field_6012 = 5;
        assertEquals("textures/entity/projectiles/quantum_arrow.png", shipped(anchor.method_3931(anchorArrow)));
    }
}
