package net.dordevex.refinedcombat.util.slipstream;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.dordevex.refinedcombat.TestGame;
import net.dordevex.refinedcombat.components.myComponents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.junit.jupiter.api.Test;

class ModHudOverlayTest {
    private static final class_2960 FULL = class_2960.method_60655("refinedcombat", "textures/gui/dash_energy_full.png");
    private static final class_2960 BASE = class_2960.method_60655("refinedcombat", "textures/gui/dash_energy_base.png");

    @Test
    void slipstreamBarShowsTheLocalPlayersCharge() {
        TestGame game = new TestGame();
        class_310 client = game.client(game.player("Player"));
        int x = 854 / 2 - 8, y = 480 / 2 + 15;

        assertEquals(List.of(), draw(client, 0));
        assertEquals(List.of(new class_332.Draw(FULL, x, y, 0, 0, 8, 16, 16, 16), new class_332.Draw(BASE, x + 8, y, 8, 0, 8, 16, 16, 16)), draw(client, 48));
        assertEquals(List.of(new class_332.Draw(FULL, x, y, 0, 0, 16, 16, 16, 16)), draw(client, 90));
    }

    private static List<class_332.Draw> draw(class_310 client, int charge) {
        myComponents.SLIPSTREAM_CHARGE_COMPONENT.get(client.field_1724).setCharge(charge);
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() { });
        return context.draws;
    }
}
