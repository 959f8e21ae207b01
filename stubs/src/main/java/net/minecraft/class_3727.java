// Stand-in for Minecraft's EntityShapeContext (class_3727): only the members this mod uses; no game logic.
package net.minecraft;

public class class_3727 implements class_3726 {
    public class_3727() { }
    public class_1297 method_32480() { return null; } // getEntity
}
