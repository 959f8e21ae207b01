// Stand-in for Minecraft's ScreenHandler (class_1703): only the members this mod uses; no game logic.
package net.minecraft;

public class class_1703 {
    public class_1703() { }
    public class_1735 method_7611(int p0) { return null; } // getSlot
    public void method_7619(int p0, int p1, class_1799 p2) { } // setStackInSlot
    public void method_7623() { } // sendContentUpdates
}
