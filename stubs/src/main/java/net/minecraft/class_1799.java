// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and the components changed on it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 implements class_9322 {
    public static final class_1799 field_8037 = new class_1799(null, 0); // EMPTY
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> changes = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    /**
     * Returns the held item even when the count is zero, and null for the empty stack, where
     * Minecraft gives air for any empty stack.
     */
    public class_1792 method_7909() { return item; } // getItem
    public boolean method_7960() { return item == null || count <= 0; } // isEmpty
    public int method_7947() { return method_7960() ? 0 : count; } // getCount
    public void method_7939(int count) { this.count = count; } // setCount
    public void method_7934(int amount) { count -= amount; } // decrement
    public boolean method_31574(class_1792 other) { return item == other; } // isOf
    /**
     * This copy and the one below build a new stack even from an empty one, where Minecraft
     * returns the shared empty stack.
     */
    public class_1799 method_7972() { return method_46651(count); } // copy
    public class_1799 method_46651(int count) { // copyWithCount
        class_1799 copy = new class_1799(item, count);
        copy.changes.putAll(changes);
        return copy;
    }
    public class_9323 method_57353() { // getComponents
        return new class_9323() {
            @SuppressWarnings("unchecked")
            public <T> T method_57829(class_9331<? extends T> type) {
                if (changes.containsKey(type)) return (T) changes.get(type);
                return item == null ? null : item.method_57347().method_57829(type);
            }
        };
    }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) { return (T) changes.put(type, value); } // set
    public class_9304 method_58657() { return method_57825(class_9334.field_49633, class_9304.field_49385); } // getEnchantments
    public static boolean method_7973(class_1799 a, class_1799 b) { // areEqual
        return a.item == b.item && a.method_7947() == b.method_7947() && a.changes.equals(b.changes);
    }
    @Override public String toString() { return method_7947() + " " + item; }
}
