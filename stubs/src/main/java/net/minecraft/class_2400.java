// Stand-in for Minecraft's SimpleParticleType (class_2400): a particle type that is its own effect.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    public class_2400(boolean alwaysShow) { super(alwaysShow); }
    public class_2400 method_10295() { return this; } // getType
    public MapCodec<class_2400> method_29138() { return MapCodec.unit(this); } // getCodec
    public class_9139<? super class_9129, class_2400> method_56179() { return null; } // getPacketCodec: no networking here
}
