// Stand-in for Minecraft's RenderTickCounter (class_9779): only the members this mod uses; no game logic.
package net.minecraft;

public interface class_9779 {
}
