// Stand-in for Minecraft's FireworkExplosionComponent (class_9283): only the members this mod uses; no game logic.
package net.minecraft;

public class class_9283 {
    public class_9283() { }
}
