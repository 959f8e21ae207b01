// Stand-in for Minecraft's ProfileComponent (class_9296): the player profile on a head.
package net.minecraft;

public record class_9296(com.mojang.authlib.GameProfile gameProfile) {
}
