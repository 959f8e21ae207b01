/*
 * Immutable pair of an enchantment registry entry and an existing enchantments component.
 */
package net.dordevex.refinedcombat.util;

import net.minecraft.class_1887;
import net.minecraft.class_6880;
import net.minecraft.class_9304;

public record StoredEnchantData(class_6880<class_1887> enchantment, class_9304 existing) {
}
