// Stand-in for Minecraft's TradeOffers (class_3853): only the members this mod uses; no game logic.
package net.minecraft;

public class class_3853 {
    public class_3853() { }
    public static class class_1648 {
        public class_1648() { }
        public class_6862 field_45131; // possibleEnchantments
    }
}
