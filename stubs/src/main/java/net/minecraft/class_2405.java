// Stand-in for Minecraft's DataProvider (class_2405): a named step of data generation.
package net.minecraft;

public interface class_2405 {
    String method_10321(); // getName
}
