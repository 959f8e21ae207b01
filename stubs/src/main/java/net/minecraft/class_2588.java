// Stand-in for Minecraft's TranslatableTextContent (class_2588).
package net.minecraft;

public class class_2588 implements class_7417 {
    private final String key;
    public class_2588(String key) { this.key = key; }
    public String method_11022() { return key; } // getKey
}
