// Stand-in for Minecraft's VertexConsumer (class_4588): only the members this mod uses; each call
// records nothing and returns the consumer, for chaining.
package net.minecraft;

public interface class_4588 {
    default class_4588 method_22913(float p0, float p1) { return this; } // texture
    default class_4588 method_22914(float p0, float p1, float p2) { return this; } // normal
    default class_4588 method_22915(float p0, float p1, float p2, float p3) { return this; } // color
    default class_4588 method_22918(org.joml.Matrix4f p0, float p1, float p2, float p3) { return this; } // vertex
    default class_4588 method_22922(int p0) { return this; } // overlay
    default class_4588 method_60803(int p0) { return this; } // light
}
