// Stand-in for Minecraft's MinecraftServer: the player list, its worlds, the tick counter and the tasks run at the next tick; no game logic.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer implements Executor {
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final java.util.List<class_3218> worlds = new java.util.ArrayList<>();
    private int ticks;

    public class_3324 method_3760() { // getPlayerManager
        return playerManager;
    }

    public int method_3780() { // getTicks
        return ticks;
    }

    public java.util.List<class_3218> method_3738() { // getWorlds
        return worlds;
    }

    /** Counts the tick, ticks the worlds, then runs the tasks queued by execute. */
    public void method_3748(BooleanSupplier shouldKeepTicking) { // tick
        ticks++;
        worlds.forEach(world -> world.method_18765(shouldKeepTicking));
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }
}
