// Stand-in for Minecraft's BlockStateParticleEffect (class_2388).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2388 implements class_2394 {
    private final class_2396<class_2388> type;
    private final class_2680 state;
    public class_2388(class_2396<class_2388> type, class_2680 state) { this.type = type; this.state = state; }
    public class_2396<class_2388> method_10295() { return type; } // getType
    public class_2680 method_10278() { return state; } // getBlockState
    public static MapCodec<class_2388> method_29128(class_2396<class_2388> type) { return MapCodec.unit(() -> new class_2388(type, class_2246.field_10124.method_9564())); } // createCodec
    /**
     * Gives null, unlike Minecraft, which returns a working packet codec.
     */
    public static class_9139<? super class_9129, class_2388> method_56170(class_2396<class_2388> type) { return null; } // createPacketCodec: no networking here
}
