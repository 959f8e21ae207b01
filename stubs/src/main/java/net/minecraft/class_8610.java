// Stand-in for Minecraft's ServerConfigurationNetworkHandler (class_8610): only the members this mod uses; no game logic.
package net.minecraft;

public class class_8610 {
    public class_8610() { }
    public com.mojang.authlib.GameProfile field_45022; // profile
}
