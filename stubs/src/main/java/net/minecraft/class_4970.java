// Stand-in for Minecraft's AbstractBlock (class_4970) and its AbstractBlockState.
package net.minecraft;

public abstract class class_4970 {
    public abstract static class class_4971 { // AbstractBlockState
        private final class_2248 block;
        protected class_4971(class_2248 block) { this.block = block; }
        public class_2248 method_26204() { return block; } // getBlock
        /**
         * Only field_10124 counts here; Minecraft uses each block's own air setting.
         */
        public boolean method_26215() { return block == class_2246.field_10124; } // isAir
        public boolean method_27852(class_2248 other) { return block == other; } // isOf
        public boolean method_26164(class_6862<class_2248> tag) { // isIn
            class_6880<class_2248> entry = class_7923.field_41175.method_47983(block);
            return entry != null && entry.method_40220(tag);
        }
    }
}
