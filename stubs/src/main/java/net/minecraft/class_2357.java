// Stand-in for Minecraft's DispenserBehavior (class_2357): what a dispenser does with an item.
package net.minecraft;

public interface class_2357 {
}
