// Stand-in for Minecraft's Text (class_2561): literal or translatable content with siblings.
package net.minecraft;

public interface class_2561 {
    class_7417 method_10851(); // getContent
    String getString();
    default class_5250 method_27661() { return ((class_5250) this).copy(); } // copy
    static class_5250 method_43470(String text) { return new class_5250(new class_8828.class_2585(text)); } // literal
    static class_5250 method_43471(String key) { return new class_5250(new class_2588(key)); } // translatable
}
