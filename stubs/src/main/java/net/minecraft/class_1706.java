// Stand-in for Minecraft's AnvilScreenHandler (class_1706): only the members this mod uses; no game logic.
package net.minecraft;

public class class_1706 extends class_1703 {
    public class_1706() { }
    public class_3915 field_7770; // levelCost
}
