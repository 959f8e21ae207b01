// Stand-in for Minecraft's EnchantedBookItem (class_1772).
package net.minecraft;

public class class_1772 extends class_1792 {
    public class_1772(class_1792.class_1793 settings) { super(settings); }
    public static class_1799 method_7808(class_1889 entry) { return null; } // forEnchantment: books are not modelled here
}
