// Stand-in for Minecraft's ServerPlayerEntity (class_3222).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995; // server
    public class_3244 field_13987; // networkHandler
    private boolean disconnected;
    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) { super(world, profile); this.field_13995 = server; }
    public class_3218 method_51469() { return (class_3218) method_37908(); } // getServerWorld
    public boolean method_14239() { return disconnected; } // isDisconnected
    /**
     * Only sets the flag; Minecraft also drops passengers and wakes a sleeping player.
     */
    public void method_14231() { disconnected = true; } // onDisconnect
}
