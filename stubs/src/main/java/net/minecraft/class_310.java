// Stand-in for Minecraft's MinecraftClient (class_310): the client singleton with its player, world
// and window.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724; // player
    public class_638 field_1687; // world
    private final class_1041 window = new class_1041(854, 480);
    private final class_776 blockRenderManager = new class_776();
    private final class_324 blockColors = new class_324();
    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; } // getInstance
    public class_1041 method_22683() { return window; } // getWindow
    public class_776 method_1541() { return blockRenderManager; } // getBlockRenderManager
    public class_324 method_1505() { return blockColors; } // getBlockColors
}
