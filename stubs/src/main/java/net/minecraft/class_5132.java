// Stand-in for Minecraft's DefaultAttributeContainer (class_5132): only the members this mod uses; no game logic.
package net.minecraft;

public class class_5132 {
    public class_5132() { }
    public static class class_5133 {
        public class_5133() { }
        public class_5132.class_5133 method_26867(class_6880 p0) { return null; } // add
    }
}
