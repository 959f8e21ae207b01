// Stand-in for Minecraft's TradedItem (class_9306).
package net.minecraft;

public record class_9306(class_1935 item, int count) {
}
