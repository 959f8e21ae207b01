// Stand-in for Minecraft's DataComponentTypes (class_9334): the component types the mod reads or sets.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9296> field_49617 = new class_9331<>("minecraft:profile"); // PROFILE
    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data"); // CUSTOM_DATA
    public static final class_9331<class_9304> field_49633 = new class_9331<>("minecraft:enchantments"); // ENCHANTMENTS
    public static final class_9331<class_9285> field_49636 = new class_9331<>("minecraft:attribute_modifiers"); // ATTRIBUTE_MODIFIERS
    public static final class_9331<class_1844> field_49651 = new class_9331<>("minecraft:potion_contents"); // POTION_CONTENTS
    public static final class_9331<Object> field_50075 = new class_9331<>("minecraft:food"); // FOOD
}
