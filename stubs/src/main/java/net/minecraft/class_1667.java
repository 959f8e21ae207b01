// Stand-in for Minecraft's ArrowEntity (class_1667).
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }
    protected class_1799 method_57314() { return new class_1799(class_1802.field_8107); } // getDefaultItemStack
    public class_1844 method_57315() { return method_54759().method_57825(class_9334.field_49651, class_1844.field_49274); } // getPotionContents
}
