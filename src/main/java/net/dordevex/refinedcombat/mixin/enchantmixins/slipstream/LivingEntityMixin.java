package net.dordevex.refinedcombat.mixin.enchantmixins.slipstream;

import net.dordevex.refinedcombat.util.slipstream.LastPositionHolder;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Keeps a last position on every living entity for the slipstream LastPositionHolder. All three
 * values read 0 until setMyLastPos is first called.
 */
@Mixin(class_1309.class)
public class LivingEntityMixin implements LastPositionHolder {

    private double myLastX;
    private double myLastY;
    private double myLastZ;

    @Override
    public double getMyLastX() {
        return myLastX;
    }

    @Override
    public double getMyLastY() {
        return myLastY;
    }

    @Override
    public double getMyLastZ() {
        return myLastZ;
    }

    @Override
    public void setMyLastPos(double x, double y, double z) {
        this.myLastX = x;
        this.myLastY = y;
        this.myLastZ = z;
    }
}
