// Stand-in for Minecraft's EnchantmentValueEffect (class_9723): only the members this mod uses; no game logic.
package net.minecraft;

public interface class_9723 {
}
