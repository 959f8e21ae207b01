// Stand-in for Minecraft's WanderingTraderEntity (class_3989).
package net.minecraft;

public class class_3989 extends class_1309 implements class_1915 {
    private final class_1916 offers = new class_1916();
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) { super(type, world); }
    /**
     * Starts empty; Minecraft fills the trades on first call.
     */
    public class_1916 method_8264() { return offers; } // getOffers
}
