// Stand-in for Minecraft's ParticleUtil (class_5945): only the members this mod uses; no game logic.
package net.minecraft;

public class class_5945 {
    public class_5945() { }
}
