// Stand-in for Minecraft's AttributeContainer (class_5131): an entity's attribute instances.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_6880<class_1320>, class_1324> field_23709 = new HashMap<>(); // custom
    public class_1324 method_45329(class_6880<class_1320> attribute) { return field_23709.computeIfAbsent(attribute, class_1324::new); } // getCustomInstance
    public double method_26852(class_6880<class_1320> attribute) { return method_45329(attribute).method_6194(); } // getValue
}
