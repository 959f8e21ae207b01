// Stand-in for Minecraft's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
    int method_5439(); // size
    class_1799 method_5438(int slot); // getStack
}
