/*
 * Arrow item that turns into QuantumArrow entities. method_7702 builds one fired by a shooter and
 * passes the launcher on, so the entity can check its enchantment. method_58648 builds one at a
 * given position with no launcher, so dispensed arrows start without tipped mode. Each entity gets
 * a one-item copy of the stack, not the stack itself.
 */
package net.dordevex.refinedcombat.item.custom;

import net.dordevex.refinedcombat.entity.custom.QuantumArrow;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1676;
import net.minecraft.class_1744;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_2374;

import org.jetbrains.annotations.Nullable;

public class QuantumArrowItem extends class_1744 {

    public QuantumArrowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1665 method_7702(class_1937 world, class_1799 stack, class_1309 shooter, @Nullable class_1799 shotFrom) {
        return new QuantumArrow(world, shooter, stack.method_46651(1), shotFrom);
    }

    @Override
    public class_1676 method_58648(class_1937 world, class_2374 pos, class_1799 stack, class_2350 direction) {
        QuantumArrow arrow = new QuantumArrow(world, pos.method_10216(), pos.method_10214(), pos.method_10215(), stack.method_46651(1), null);
        arrow.field_7572 = class_1665.class_1666.field_7593;
        return arrow;
    }
}
