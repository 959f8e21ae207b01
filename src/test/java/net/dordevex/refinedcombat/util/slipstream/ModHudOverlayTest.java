/*
 * Sets the slipstream charge on the server's player, syncs the component, and fires
 * HudRenderCallback against a class_332 whose draws list records each texture draw. Expected
 * positions assume an 854 by 480 screen.
 */
package net.dordevex.refinedcombat.util.slipstream;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.components.myComponents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

class ModHudOverlayTest {
    private static final class_2960 FULL = class_2960.method_60655("refinedcombat", "textures/gui/dash_energy_full.png");
    private static final class_2960 BASE = class_2960.method_60655("refinedcombat", "textures/gui/dash_energy_base.png");

    @Test
    void slipstreamBarShowsTheChargeTheServerSyncsToTheLocalPlayer() {
        TestGame game = new TestGame();
        class_3222 player = game.player("Player");
        game.client(player);
        // x is the screen centre minus half of the 16-pixel bar; y is 15 pixels below the centre.
        int x = 854 / 2 - 8, y = 480 / 2 + 15;

        // A charge of 0 draws nothing. A charge of 48 draws the left 8 pixels from the full
        // texture and the right 8 from the base. A charge of 90 draws all 16 pixels full.
        assertEquals(List.of(), draw(player, 0));
        assertEquals(List.of(new class_332.Draw(FULL, x, y, 0, 0, 8, 16, 16, 16), new class_332.Draw(BASE, x + 8, y, 8, 0, 8, 16, 16, 16)), draw(player, 48));
        assertEquals(List.of(new class_332.Draw(FULL, x, y, 0, 0, 16, 16, 16, 16)), draw(player, 90));
    }

    /** Sets the charge on the server's player, syncs it and draws the client's HUD. */
    private static List<class_332.Draw> draw(class_3222 player, int charge) {
        myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(player).setCharge(charge);
        myComponents.SLIPSTREAM_CHARGE_COMPONENT.sync(player);
        // A new context for each call, so the list returned holds only this draw's calls.
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() { });
        return context.draws;
    }
}
