// Stand-in for Minecraft's ClientWorld (class_638).
package net.minecraft;

public class class_638 extends class_1937 implements class_1920 {
    public class_638(class_5455 registryManager) { super(true, registryManager); }
}
