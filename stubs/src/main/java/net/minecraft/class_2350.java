// Stand-in for Minecraft's Direction (class_2350): only the members this mod uses; no game logic.
package net.minecraft;

public enum class_2350 {
    ;
}
