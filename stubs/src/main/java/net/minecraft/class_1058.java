// Stand-in for Minecraft's Sprite (class_1058): a named texture region.
package net.minecraft;

public record class_1058(class_2960 id) {
}
