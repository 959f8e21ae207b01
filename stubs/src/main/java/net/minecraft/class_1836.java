// Stand-in for Minecraft's TooltipType (class_1836): only the members this mod uses; no game logic.
package net.minecraft;

public interface class_1836 {
}
