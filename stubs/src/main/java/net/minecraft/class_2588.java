// Stand-in for Minecraft's TranslatableTextContent (class_2588).
package net.minecraft;

public record class_2588(String method_11022) { // key
}
