// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): only the members this mod uses; no game logic.
package net.minecraft;

public class class_3244 {
    public class_3244() { }
    public class_3222 field_14140; // player
}
