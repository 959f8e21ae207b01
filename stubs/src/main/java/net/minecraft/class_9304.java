// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantment levels on a stack.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of()); // DEFAULT
    private final Map<class_6880<class_1887>, Integer> levels;
    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); } // getEnchantments
    public int method_57536(class_6880<class_1887> enchantment) { return levels.getOrDefault(enchantment, 0); } // getLevel
    public int method_57541() { return levels.size(); } // getSize

    public static class class_9305 { // Builder
        private final Map<class_6880<class_1887>, Integer> levels;
        public class_9305(class_9304 base) { this.levels = new LinkedHashMap<>(base.levels); }
        public void method_57550(class_6880<class_1887> enchantment, int level) { // add
            // Levels above 255 are kept in this stub, unlike Minecraft, which caps them at 255.
            if (level > 0) levels.merge(enchantment, level, Math::max);
        }
        public void method_57547(class_6880<class_1887> enchantment, int level) { // set
            // Also uncapped here, unlike Minecraft.
            if (level > 0) levels.put(enchantment, level); else levels.remove(enchantment);
        }
        public void method_57548(Predicate<class_6880<class_1887>> predicate) { levels.keySet().removeIf(predicate); } // remove
        public class_9304 method_57549() { return new class_9304(Map.copyOf(levels)); } // build
    }
}
