// Stand-in for Minecraft's PacketCodec (class_9139): only the members this mod uses; no game logic.
package net.minecraft;

public interface class_9139<B, V> {
}
