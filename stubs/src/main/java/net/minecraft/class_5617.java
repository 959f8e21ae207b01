// Stand-in for Minecraft's EntityRendererFactory (class_5617).
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> method_32166(class_5617.class_5618 ctx); // create

    class class_5618 { // Context
    }
}
