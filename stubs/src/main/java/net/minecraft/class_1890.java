// Stand-in for Minecraft's EnchantmentHelper (class_1890): reads enchantment levels off stacks.
package net.minecraft;

public class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) { return stack.method_58657().method_57536(enchantment); } // getLevel
    public static class_9304 method_57532(class_1799 stack) { return stack.method_58657(); } // getEnchantments
    public static float method_8219(class_3218 world, class_1309 user, class_1282 source) { return 0.0F; } // getProtectionAmount: no combat rules here
}
