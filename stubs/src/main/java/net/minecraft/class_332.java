// Stand-in for Minecraft's DrawContext (class_332): records each texture drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Draw(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { }
    public final List<Draw> draws = new ArrayList<>();
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
        draws.add(new Draw(texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) { // drawTexture
        // Drops z, unlike Minecraft, which draws at that depth.
        method_25290(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }
}
