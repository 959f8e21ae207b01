// Stand-in for Minecraft's TrackedData (class_2940): only the members this mod uses; no game logic.
package net.minecraft;

public class class_2940<T> {
    public class_2940() { }
}
