// Stand-in for Minecraft's Camera (class_4184): only the members this mod uses; no game logic.
package net.minecraft;

public class class_4184 {
    private final class_243 field_18712 = class_243.field_1353; // pos
    public class_4184() { }
    public class_243 method_19326() { return field_18712; } // getPos
}
