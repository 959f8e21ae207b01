// Stand-in for Minecraft's WorldView (class_4538).
package net.minecraft;

public interface class_4538 extends class_1941 {
    class_5455 method_30349(); // getRegistryManager
    boolean method_8608(); // isClient
}
