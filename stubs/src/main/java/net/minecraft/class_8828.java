// Stand-in for Minecraft's PlainTextContent (class_8828): a literal string.
package net.minecraft;

public interface class_8828 extends class_7417 {
    String comp_737(); // string

    record class_2585(String comp_737) implements class_8828 { // Literal
    }
}
