// Stand-in for Minecraft's DamageSources (class_8109): makes sources from the damage type registry.
package net.minecraft;

public class class_8109 {
    private final class_2378<class_8110> registry;
    public class_8109(class_5455 registryManager) { this.registry = registryManager.method_30530(class_7924.field_42534); }
    public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) { return new class_1282(registry.method_46747(key), attacker, attacker); } // create
    public class_1282 method_48827() { return new class_1282(registry.method_46747(class_5321.method_29179(class_7924.field_42534, class_2960.method_60656("fall"))), null, null); } // fall
}
