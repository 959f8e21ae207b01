// Stand-in for Minecraft's ShapeContext (class_3726): only the members this mod uses; no game logic.
package net.minecraft;

public interface class_3726 {
}
