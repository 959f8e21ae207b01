// Stand-in for Minecraft's StatusEffectInstance (class_1293).
package net.minecraft;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;

public class class_1293 {
    private final class_6880<class_1291> type;
    private final int duration, amplifier;
    private final boolean ambient, showParticles;
    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) { this(type, duration, amplifier, false, true); }
    /**
     * Unlike Minecraft, where this constructor also sets the effect's icon flag from
     * showParticles, this stub keeps no icon flag.
     */
    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.type = type; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.showParticles = showParticles;
    }
    public class_6880<class_1291> method_5579() { return type; } // getEffectType
    public int method_5584() { return duration; } // getDuration
    public int method_5578() { return amplifier; } // getAmplifier
    public boolean method_5591() { return ambient; } // isAmbient
    public boolean method_5581() { return showParticles; } // shouldShowParticles
    public int method_48558(Int2IntFunction mapper) { return duration == -1 ? -1 : mapper.applyAsInt(duration); } // mapDuration
}
