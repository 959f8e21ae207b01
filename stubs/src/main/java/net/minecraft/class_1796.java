// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted in its own ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private record Entry(int start, int end) { }
    private final Map<class_1792, Entry> entries = new HashMap<>();
    private int tick;
    public void method_7906(class_1792 item, int duration) { entries.put(item, new Entry(tick, tick + duration)); } // set
    public boolean method_7904(class_1792 item) { return method_7905(item, 0.0F) > 0.0F; } // isCoolingDown
    public float method_7905(class_1792 item, float tickDelta) { // getCooldownProgress
        Entry e = entries.get(item);
        if (e == null) return 0.0F;
        return Math.max(0.0F, Math.min(1.0F, (e.end - (tick + tickDelta)) / (float) (e.end - e.start)));
    }
    public void method_7903() { // update
        tick++;
        entries.values().removeIf(e -> e.end <= tick);
    }
}
