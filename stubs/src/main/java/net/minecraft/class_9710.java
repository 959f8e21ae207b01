// Stand-in for Minecraft's TargetedEnchantmentEffect (class_9710): an effect with who enchants and who is affected.
package net.minecraft;

public record class_9710<T>(class_9703 enchanted, class_9703 affected, T effect, java.util.Optional<Object> requirements) {
}
