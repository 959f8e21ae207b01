// Stand-in for Minecraft's EnchantmentEffectContext (class_9699): the enchanted stack, its slot and owner.
package net.minecraft;

public record class_9699(class_1799 comp_2682, class_1304 slot, class_1309 comp_2684) { // comp_2682: stack, comp_2684: owner
}
