/*
 * Draws a 16-pixel dash-energy icon just below the screen centre on each HUD render while the
 * local player's slipstream charge is nonzero. At charge 90 or more the full texture is drawn
 * whole. Below 90 the icon is split at charge / 6 pixels: the left part comes from the full
 * texture and the rest from the base texture, so the icon fills from left to right.
 */
package net.dordevex.refinedcombat.util.slipstream;

import com.google.common.primitives.Ints;

import net.dordevex.refinedcombat.components.myComponents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class ModHudOverlay implements HudRenderCallback{

    private static final class_2960 FULL_TEXTURE = class_2960.method_60655("refinedcombat", "textures/gui/dash_energy_full.png");
    private static final class_2960 BASE_TEXTURE = class_2960.method_60655("refinedcombat", "textures/gui/dash_energy_base.png");

    int WIDTH = 16;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 renderTickCounter) {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null) {
            return; // Ensure player exists before rendering
        }

        // At zero charge nothing is drawn.
        if(myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).getCharge() != 0) {
            // Get screen width and height
            int screenWidth = client.method_22683().method_4486();
            int screenHeight = client.method_22683().method_4502();

            // Calculate position for centering horizontally
            int x = (screenWidth / 2) - (WIDTH / 2);
            int y = (screenHeight / 2) + 15; // Center + 15 to offset from crosshair

            // From 90 upward the icon is shown whole instead of split.
            if(myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).getCharge() >= 90){

                drawContext.method_25291(FULL_TEXTURE, x, y, 0, 0.0F, 0.0F, WIDTH, WIDTH, WIDTH, WIDTH); // 16x16 is the texture size

            } else {

                // Integer division sets the filled width. For example, charge 45 gives 45 / 6 = 7
                // pixels of the full texture.
                drawContext.method_25290(FULL_TEXTURE, x, y, 0.0F, 0.0F,
                        Ints.min((myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).getCharge() / 6), WIDTH), WIDTH, WIDTH, WIDTH); // 16x16 is the texture size

                // The base part starts where the full part ends, both on screen and at texture u.
                // With charge 45 it covers pixels 7 to 15, which is 9 pixels, so the two parts
                // together always span 16.
                drawContext.method_25290(BASE_TEXTURE, x + Ints.min((myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).getCharge() / 6), WIDTH), y, Ints.min((myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).getCharge() / 6), WIDTH), 0.0F,
                        WIDTH - Ints.min((myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).getCharge() / 6), WIDTH), WIDTH, WIDTH, WIDTH); // Adjusted width of base texture

            }
        }
    }
}
