// Stand-in for Minecraft's DamageUtil (class_1280): only the members this mod uses; no game logic.
package net.minecraft;

public class class_1280 {
    public class_1280() { }
}
