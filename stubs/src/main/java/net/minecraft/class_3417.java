// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays, named by field.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15239 = register("item.shield.break"); // ITEM_SHIELD_BREAK
    public static final class_3414 field_46945 = register("field_46945");
    public static final class_3414 field_47196 = register("field_47196");
    public static final class_3414 field_47724 = register("field_47724");

    private static class_3414 register(String id) {
        return class_2378.method_10230(class_7923.field_41172, class_2960.method_60656(id), class_3414.method_47908(class_2960.method_60656(id)));
    }
}
