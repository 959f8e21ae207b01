// Stand-in for Minecraft's FireworkRocketEntity (class_1671).
package net.minecraft;

public class class_1671 extends class_1676 {
    public class_1671(class_1299<? extends class_1671> type, class_1937 world) { super(type, world); }
    public int field_7612; // lifeTime
    public int field_7613; // life
    public class_1309 field_7616; // shooter
    public void method_16830() { } // explodeAndRemove
    public void method_7475() { } // explode
}
