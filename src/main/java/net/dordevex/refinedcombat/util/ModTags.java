/*
 * Declares the block tag key refinedcombat:lifting, so code can test blocks against whatever
 * blocks the tag lists in data.
 */
package net.dordevex.refinedcombat.util;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class ModTags {
    public static class Blocks {
        public static final class_6862<class_2248> LIFTING = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("refinedcombat", "lifting"));
    }
}
