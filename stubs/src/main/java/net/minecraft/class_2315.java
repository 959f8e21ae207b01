// Stand-in for Minecraft's DispenserBlock (class_2315): the dispenser behaviour of each item; no
// dispensing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2315 {
    public static final Map<class_1792, class_2357> field_10919 = new HashMap<>(); // BEHAVIORS
    public static void method_58681(class_1935 provider) { class_1792 item = provider.method_8389(); field_10919.put(item, new class_2965(item)); } // registerProjectileBehavior
}
