// Stand-in for Minecraft's Screen (class_437): a titled screen holding its widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 implements class_4069 {
    protected final class_2561 field_22785; // title
    private final List<class_364> children = new ArrayList<>();
    protected class_437(class_2561 title) { this.field_22785 = title; }
    public List<? extends class_364> method_25396() { return children; } // children
    protected <T extends class_364> T method_37063(T element) { children.add(element); return element; } // addDrawableChild
    public void method_25393() { } // tick
}
