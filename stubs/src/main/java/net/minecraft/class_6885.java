// Stand-in for Minecraft's RegistryEntryList (class_6885): the entries of a tag, or a direct list.
package net.minecraft;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    List<class_6880<T>> entries();
    default Iterator<class_6880<T>> iterator() { return entries().iterator(); }
    default Stream<class_6880<T>> method_40239() { return entries().stream(); } // stream
    @SafeVarargs
    static <T> class_6885.class_6886<T> method_40246(class_6880<T>... entries) { return new class_6886<>(List.of(entries)); } // of

    record class_6886<T>(List<class_6880<T>> entries) implements class_6885<T> { } // Direct
    record class_6888<T>(class_6862<T> tag, List<class_6880<T>> entries) implements class_6885<T> { } // Named
}
