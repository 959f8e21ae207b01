// Stand-in for Minecraft's VoxelShape (class_265): only the members this mod uses; no game logic.
package net.minecraft;

public class class_265 {
    public class_265() { }
}
