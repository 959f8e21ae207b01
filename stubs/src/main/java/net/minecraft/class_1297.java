// Stand-in for Minecraft's Entity (class_1297): position, velocity, rotation, flags and its world;
// no physics.
package net.minecraft;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class class_1297 implements class_5568, class_1275 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.field_1353;
    private boolean onGround, sneaking, swimming;
    private class_5529 removalReason;
    private int frozenTicks, fireTicks;
    public class_243 field_17046 = class_243.field_1353; // movementMultiplier
    public float field_5973; // horizontalSpeed
    public boolean field_6007; // velocityDirty
    public int field_6008; // timeUntilRegen
    public int field_6012; // age
    public float field_6017; // fallDistance
    public boolean field_6037; // velocityModified

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public class_1299<?> method_5864() { return type; } // getType
    public class_1937 method_37908() { return world; } // getWorld
    public class_1937 method_5770() { return world; } // getEntityWorld
    public net.minecraft.server.MinecraftServer method_5682() { return world.method_8503(); } // getServer
    public int method_5628() { return id; } // getId
    public void method_5838(int id) { this.id = id; } // setId
    public UUID method_5667() { return uuid; } // getUuid
    public void method_5826(UUID uuid) { this.uuid = uuid; } // setUuid
    /**
     * A literal of the type's registry id, where Minecraft gives the type's translated name or a
     * custom name.
     */
    public class_2561 method_5477() { return class_2561.method_43470(String.valueOf(class_7923.field_41177.method_10221(type))); } // getName
    public class_5819 method_59922() { return world.method_8409(); } // getRandom

    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    /**
     * Always 85% of the type's height here; Minecraft uses the dimensions' eye height, 1.62 for a
     * standing player instead of the 1.53 this gives.
     */
    public double method_23320() { return y + method_17682() * 0.85; } // getEyeY
    public double method_23321() { return z; } // getZ
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; } // getBodyY
    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public class_243 method_33571() { return new class_243(x, y + method_17682() * 0.85, z); } // getEyePos
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; } // setPosition
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); } // getBlockPos
    public class_2338 method_23312() { return class_2338.method_49637(x, y - 0.2, z); } // getSteppingPos
    public float method_17682() { return type == null ? 0 : type.height(); } // getHeight
    public class_238 method_5829() { // getBoundingBox
        double w = type == null ? 0 : type.width() / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }
    public float method_36454() { return yaw; } // getYaw
    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw
    public float method_36455() { return pitch; } // getPitch
    public void method_36457(float pitch) { this.pitch = pitch; } // setPitch
    /**
     * Returns the body yaw here; Minecraft's base entity returns 0 and only living entities keep a
     * separate head yaw.
     */
    public float method_5791() { return yaw; } // getHeadYaw
    public class_243 method_5720() { return method_5828(1.0F); } // getRotationVector
    /**
     * tickDelta is ignored, so there is no interpolation from the previous rotation as in
     * Minecraft.
     */
    public class_243 method_5828(float tickDelta) { // getRotationVec
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); } // distanceTo
    public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); } // squaredDistanceTo

    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18799(class_243 velocity) { this.velocity = velocity; } // setVelocity
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); } // setVelocity
    public void method_5762(double x, double y, double z) { // addVelocity
        method_18799(velocity.method_1031(x, y, z));
        field_6007 = true;
    }
    /**
     * Moves by the full vector with no collision and ignores the movement type, unlike Minecraft.
     */
    public void method_5784(class_1313 type, class_243 movement) { method_5814(x + movement.field_1352, y + movement.field_1351, z + movement.field_1350); } // move
    public boolean method_24828() { return onGround; } // isOnGround
    public void method_24830(boolean onGround) { this.onGround = onGround; } // setOnGround
    public boolean method_5715() { return sneaking; } // isSneaking
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; } // setSneaking
    public boolean method_5681() { return swimming; } // isSwimming
    public boolean method_7325() { return false; } // isSpectator
    public int method_32312() { return frozenTicks; } // getFrozenTicks
    public void method_32317(int ticks) { frozenTicks = ticks; } // setFrozenTicks
    public void method_5639(float seconds) { fireTicks = Math.max(fireTicks, (int) (seconds * 20)); } // setOnFireFor
    public int method_20802() { return fireTicks; } // getFireTicks

    public void method_5773() { field_6012++; } // tick
    public boolean method_5643(class_1282 source, float amount) { return false; } // damage
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; } // handleFallDamage
    public class_8109 method_48923() { return new class_8109(world.method_30349()); } // getDamageSources
    public boolean method_5805() { return removalReason == null; } // isAlive
    public boolean method_31481() { return removalReason != null; } // isRemoved
    public void method_5650(class_5529 reason) { removalReason = reason; } // remove
    public class_1542 method_5775(class_1799 stack) { // dropStack
        if (stack.method_7960() || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }
    /**
     * Gives the empty stack here; Minecraft's base entity returns null.
     */
    public class_1799 method_59958() { return class_1799.field_8037; } // getWeaponStack
    public void method_5652(class_2487 nbt) { } // writeCustomDataToNbt
    public void method_5749(class_2487 nbt) { } // readCustomDataFromNbt

    public enum class_5529 { // RemovalReason
        field_26998, field_26999 // KILLED, DISCARDED
    }
}
