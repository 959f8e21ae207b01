// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;
    class_5250(class_7417 content) { this.content = content; }
    public class_7417 method_10851() { return content; } // getContent
    public class_2583 method_10866() { return style; } // getStyle
    public String getString() {
        // Content other than class_2588 is cast to class_8828, so other kinds throw here;
        // Minecraft's getString accepts every content type.
        StringBuilder s = new StringBuilder(content instanceof class_2588 t ? t.method_11022() : ((class_8828) content).comp_737());
        siblings.forEach(t -> s.append(t.getString()));
        return s.toString();
    }
    class_5250 copy() { class_5250 c = new class_5250(content); c.siblings.addAll(siblings); c.style = style; return c; }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; } // append
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) { style = styleUpdater.apply(style); return this; } // styled
}
