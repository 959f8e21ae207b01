// Stand-in for Minecraft's OverlayTexture (class_4608): only the members this mod uses; no game logic.
package net.minecraft;

public class class_4608 {
    public class_4608() { }
    public static int field_21444; // DEFAULT_UV
}
