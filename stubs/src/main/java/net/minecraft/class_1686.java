// Stand-in for Minecraft's PotionEntity (class_1686).
package net.minecraft;

public class class_1686 extends class_3857 {
    public class_1686(class_1299<? extends class_1686> type, class_1937 world) { super(type, world); }
    public void method_7498(Iterable<class_1293> effects, class_1297 entity) { } // applySplashPotion
}
