// Stand-in for Minecraft's BlockModels (class_773): the particle sprite of a block state.
package net.minecraft;

public class class_773 {
    public class_1058 method_3339(class_2680 state) { // getModelParticleSprite
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        return new class_1058(class_2960.method_60655(id.method_12836(), "block/" + id.method_12832()));
    }
}
