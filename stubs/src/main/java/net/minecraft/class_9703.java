// Stand-in for Minecraft's EnchantmentEffectTarget (class_9703).
package net.minecraft;

public enum class_9703 {
    field_51683, field_51684, field_51685 // ATTACKER, DAMAGING_ENTITY, VICTIM
}
