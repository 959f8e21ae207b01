// Stand-in for Minecraft's ParticleType (class_2396).
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2396<T extends class_2394> {
    private final boolean alwaysShow;
    protected class_2396(boolean alwaysShow) { this.alwaysShow = alwaysShow; }
    public boolean method_10299() { return alwaysShow; } // shouldAlwaysSpawn
    public abstract MapCodec<T> method_29138(); // getCodec
    public abstract class_9139<? super class_9129, T> method_56179(); // getPacketCodec
    @Override public String toString() { return String.valueOf(class_7923.field_41180.method_10221(this)); }
}
