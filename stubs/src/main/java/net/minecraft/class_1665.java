// Stand-in for Minecraft's PersistentProjectileEntity (class_1665): an arrow with its item stacks.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    public class_1665.class_1666 field_7572 = class_1666.field_7592; // pickupType
    public boolean field_7588; // inGround
    private double damage = 2.0;
    private class_1799 stack;
    private class_1799 weapon;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); stack = method_57314(); }
    protected class_1665(class_1299<? extends class_1665> type, double x, double y, double z, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, world);
        this.stack = stack.method_7972();
        this.weapon = weapon == null ? null : weapon.method_7972();
        method_5814(x, y, z);
    }
    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world, class_1799 stack, class_1799 weapon) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world, stack, weapon);
        method_7432(owner);
        if (owner instanceof class_1657) field_7572 = class_1666.field_7593;
    }
    protected abstract class_1799 method_57314(); // getDefaultItemStack
    public class_1799 method_54759() { return stack.method_7972(); } // getItemStack
    public class_1799 method_59958() { return weapon; } // getWeaponStack
    public void method_7438(double damage) { this.damage = damage; } // setDamage
    public double method_7448() { return damage; } // getDamage
    /**
     * Always 0 here; Minecraft reads the stored pierce level, which a piercing crossbow sets.
     */
    public byte method_7447() { return 0; } // getPierceLevel
    public boolean method_7456() { return weapon != null && weapon.method_7909() instanceof class_1764; } // isShotFromCrossbow
    protected void method_7450(class_1309 target) { } // onHit

    public enum class_1666 { // PickupPermission
        field_7592, field_7593, field_7594 // DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
