// Stand-in for Minecraft's LivingEntity (class_1309): equipment, status effects, attributes, the
// active item and flight state; no combat.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final class_5131 attributes = new class_5131();
    protected boolean fallFlying;
    public int field_6235; // hurtTime
    public boolean field_6252; // handSwinging
    public class_1799 field_6277 = class_1799.field_8037; // activeItemStack
    protected int lastAttackTime;

    public class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); } // getEquippedStack
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); } // equipStack
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); } // getMainHandStack
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); } // getOffHandStack
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); } // getStackInHand
    @Override public class_1799 method_59958() { return method_6047(); } // getWeaponStack
    public Iterable<class_1799> method_5661() { // getArmorItems
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }
    public void method_6104(class_1268 hand) { field_6252 = true; } // swingHand
    /**
     * Copies the hand's stack even when it is empty and sets no use time; Minecraft ignores an
     * empty stack.
     */
    public void method_6019(class_1268 hand) { field_6277 = method_5998(hand); } // setCurrentHand
    public class_1799 method_6030() { return field_6277; } // getActiveItem
    public boolean method_6115() { return !field_6277.method_7960(); } // isUsingItem
    public void method_6021() { field_6277 = class_1799.field_8037; } // clearActiveItem
    public void method_6075() { method_6021(); } // stopUsingItem
    public boolean method_6128() { return fallFlying; } // isFallFlying
    public boolean method_6101() { return false; } // isClimbing
    public boolean method_42149() { return method_6047().method_7909() instanceof class_1743; } // disablesShield
    public boolean method_6061(class_1282 source) { return false; } // blockedByShield
    public void method_6090(class_1309 attacker) { } // takeShieldHit
    /**
     * Empty here, so velocity never changes; Minecraft pushes the entity away, scaled by knockback
     * resistance.
     */
    public void method_6005(double strength, double x, double z) { } // takeKnockback
    public int method_6083() { return lastAttackTime; } // getLastAttackTime
    public boolean method_6086() { return true; } // isAffectedBySplashPotions

    public class_5131 method_6127() { return attributes; } // getAttributes
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); } // getAttributeInstance
    public double method_45325(class_6880<class_1320> attribute) { return attributes.method_26852(attribute); } // getAttributeValue

    public Collection<class_1293> method_6026() { return effects.values(); } // getStatusEffects
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); } // hasStatusEffect
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); } // getStatusEffect
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); } // addStatusEffect
    /**
     * A repeat of an effect type replaces the old instance, skips the apply hooks and still
     * returns true; Minecraft merges it, keeping the stronger amplifier and longer duration.
     */
    public boolean method_37222(class_1293 effect, class_1297 source) { // addStatusEffect
        boolean added = !effects.containsKey(effect.method_5579());
        effects.put(effect.method_5579(), effect);
        if (added) method_6020(effect, source);
        return true;
    }
    protected void method_6020(class_1293 effect, class_1297 source) { // onStatusEffectApplied
        effect.method_5579().comp_349().method_52520(this, effect.method_5578());
        effect.method_5579().comp_349().method_5555(attributes, effect.method_5578());
    }
    public boolean method_6016(class_6880<class_1291> effect) { // removeStatusEffect
        class_1293 removed = effects.remove(effect);
        if (removed != null) effect.comp_349().method_5562(attributes);
        return removed != null;
    }
}
