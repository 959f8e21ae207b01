// Stand-in for Minecraft's EquipmentHolder (class_9460): only the members this mod uses; no game logic.
package net.minecraft;

public interface class_9460 {
    default class_1799 method_6118(class_1304 p0) { return null; } // getEquippedStack
}
