// Stand-in for Minecraft's EnchantmentEffectEntry (class_9698).
package net.minecraft;

public record class_9698<T>(T effect, java.util.Optional<Object> requirements) {
}
