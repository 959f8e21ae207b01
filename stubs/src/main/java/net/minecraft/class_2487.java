// Stand-in for Minecraft's NbtCompound (class_2487): named values; a missing key reads as 0 or false.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();
    public boolean method_10545(String key) { return values.containsKey(key); } // contains
    public Set<String> method_10541() { return values.keySet(); } // getKeys
    public void method_10569(String key, int value) { values.put(key, value); } // putInt
    public int method_10550(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; } // getInt
    public void method_10544(String key, long value) { values.put(key, value); } // putLong
    public long method_10537(String key) { return values.get(key) instanceof Number n ? n.longValue() : 0L; } // getLong
    public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); } // putBoolean
    public boolean method_10577(String key) { return values.get(key) instanceof Number n && n.byteValue() != 0; } // getBoolean
    public class_2520 method_10566(String key, class_2520 value) { return (class_2520) values.put(key, value); } // put
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); } // getCompound
    public class_2487 method_10553() { // copy
        class_2487 copy = new class_2487();
        // Deep-copies only nested compounds and shares every other value, whereas Minecraft copies
        // every element.
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.method_10553() : v));
        return copy;
    }
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.values.equals(values); }
    @Override public int hashCode() { return values.hashCode(); }
    @Override public String toString() { return values.toString(); }
}
