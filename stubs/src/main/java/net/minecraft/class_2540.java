// Stand-in for Minecraft's PacketByteBuf (class_2540): values are queued in order instead of encoded
// to bytes.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_2540 {
    private final Queue<Object> values = new ArrayDeque<>();
    public class_2540 method_10804(int value) { values.add(value); return this; } // writeVarInt
    public int method_10816() { return (Integer) values.remove(); } // readVarInt
    public class_2540 method_10794(class_2520 nbt) { values.add(nbt instanceof class_2487 c ? c.method_10553() : nbt); return this; } // writeNbt
    public class_2487 method_10798() { return (class_2487) values.remove(); } // readNbt
}
