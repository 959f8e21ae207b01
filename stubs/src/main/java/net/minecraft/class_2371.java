// Stand-in for Minecraft's DefaultedList (class_2371): a fixed-size list filled with a default.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> field_11115; // delegate
    private class_2371(List<E> delegate) { this.field_11115 = delegate; }
    public static <E> class_2371<E> method_10213(int size, E defaultValue) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, defaultValue))); } // ofSize
    public E get(int index) { return field_11115.get(index); }
    /**
     * Accepts null, where Minecraft's list rejects it.
     */
    public E set(int index, E element) { return field_11115.set(index, element); }
    public int size() { return field_11115.size(); }
}
