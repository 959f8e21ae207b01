// Stand-in for Minecraft's Property (class_3915): only the members this mod uses; no game logic.
package net.minecraft;

public class class_3915 {
    public class_3915() { }
    public void method_17404(int p0) { } // set
    public int method_17407() { return 0; } // get
}
