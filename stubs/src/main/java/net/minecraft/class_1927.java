// Stand-in for Minecraft's Explosion (class_1927): only the members this mod uses; no game logic.
package net.minecraft;

public class class_1927 {
    public class_1927() { }
    public class_1297 field_9185; // entity
    public class_1297 method_46406() { return null; } // getEntity
}
