// Stand-in for Minecraft's Item (class_1792): an item with its default components.
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_9323 field_49263; // components, set by the host after DefaultItemComponentEvents
    public class_1792(class_1792.class_1793 settings) { this.field_49263 = settings.components.method_57838(); }
    public class_9323 method_57347() { return field_49263; } // getComponents
    public class_1792 method_8389() { return this; } // asItem
    public class_1799 method_7854() { return new class_1799(this); } // getDefaultStack
    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 { // Settings
        final class_9323.class_9324 components = class_9323.method_57827();
    }
    public interface class_9635 { // TooltipContext
    }
}
