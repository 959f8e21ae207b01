// Stand-in for Minecraft's ServerWorld (class_3218): a world of a server; its ticks advance the time.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    public class_3218(MinecraftServer server, class_5455 registryManager) { super(false, registryManager); this.server = server; server.method_3738().add(this); }
    @Override public MinecraftServer method_8503() { return server; } // getServer
    public void method_18765(java.util.function.BooleanSupplier shouldKeepTicking) { time++; } // tick
    public int method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // spawnParticles
        particles.add(new Particle(particle, x, y, z, count, dx, dy, dz, speed));
        return count;
    }
}
