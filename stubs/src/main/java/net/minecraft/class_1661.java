// Stand-in for Minecraft's PlayerInventory (class_1661): main slots, armour and the off hand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037); // main
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037); // armor
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037); // offHand
    public int field_7545; // selectedSlot

    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); } // size
    public class_1799 method_5438(int slot) { return list(slot).get(index(slot)); } // getStack
    public void method_5447(int slot, class_1799 stack) { list(slot).set(index(slot), stack); } // setStack
    public class_1799 method_7391() { return field_7547.get(field_7545); } // getMainHandStack
    /**
     * Fills only the first empty main slot, even with an empty stack, and never merges into
     * matching stacks as Minecraft does.
     */
    public boolean method_7394(class_1799 stack) { // insertStack
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) { field_7547.set(i, stack); return true; }
        }
        return false;
    }
    private List<class_1799> list(int slot) { return slot < 36 ? field_7547 : slot < 40 ? field_7548 : field_7544; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }
}
