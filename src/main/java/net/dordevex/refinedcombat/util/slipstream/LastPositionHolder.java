package net.dordevex.refinedcombat.util.slipstream;

/**
 * Contract for objects that store and return one remembered x, y, z position.
 */
public interface LastPositionHolder {

    double getMyLastX();

    double getMyLastY();

    double getMyLastZ();

    void setMyLastPos(double x, double y, double z);

}
