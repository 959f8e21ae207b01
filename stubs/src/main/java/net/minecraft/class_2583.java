// Stand-in for Minecraft's Style (class_2583): only the colour is kept.
package net.minecraft;

public record class_2583(class_124 color) {
    public static final class_2583 field_24360 = new class_2583(null); // EMPTY
    public class_2583 method_10977(class_124 color) { return new class_2583(color); } // withColor
}
