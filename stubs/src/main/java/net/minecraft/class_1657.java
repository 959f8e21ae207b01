// Stand-in for Minecraft's PlayerEntity (class_1657): inventory-backed equipment, item cooldowns,
// abilities and a game profile.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();
    private final GameProfile profile;

    public class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.profile = profile;
        method_5826(profile.getId());
    }
    public GameProfile method_7334() { return profile; } // getGameProfile
    public class_1661 method_31548() { return inventory; } // getInventory
    public class_1796 method_7357() { return cooldowns; } // getItemCooldownManager
    public class_1656 method_31549() { return abilities; } // getAbilities
    @Override public class_2561 method_5477() { return class_2561.method_43470(profile.getName()); } // getName

    @Override public class_1799 method_6118(class_1304 slot) { // getEquippedStack
        return switch (slot) {
            case field_6173 -> inventory.method_7391();
            case field_6171 -> inventory.field_7544.get(0);
            default -> inventory.field_7548.get(slot.ordinal() - 2);
        };
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
        switch (slot) {
            case field_6173 -> inventory.field_7547.set(inventory.field_7545, stack);
            case field_6171 -> inventory.field_7544.set(0, stack);
            default -> inventory.field_7548.set(slot.ordinal() - 2, stack);
        }
    }
    @Override public void method_5773() { super.method_5773(); cooldowns.method_7903(); } // tick
    public void method_23669() { fallFlying = true; } // startFallFlying
    public void method_23670() { fallFlying = false; } // stopFallFlying
    /**
     * Only records the current age as the last attack time; no damage, knockback or effects
     * happen.
     */
    public void method_7324(class_1297 target) { lastAttackTime = field_6012; } // attack
    public void method_7277(class_1297 target) { } // addCritParticles
    /**
     * Drops at the feet with no throw velocity or thrower and ignores retainOwnership, unlike
     * Minecraft.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { return method_5775(stack); } // dropItem
}
