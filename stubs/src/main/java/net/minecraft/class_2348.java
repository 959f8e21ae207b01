// Stand-in for Minecraft's SimpleDefaultedRegistry (class_2348): a SimpleRegistry with a default id.
package net.minecraft;

public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 field_11014; // defaultId
    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) { super(key); this.field_11014 = class_2960.method_60654(defaultId); }
    public class_2960 method_10137() { return field_11014; }
    @Override public T method_10223(class_2960 id) { T value = super.method_10223(id); return value != null ? value : super.method_10223(field_11014); }
}
