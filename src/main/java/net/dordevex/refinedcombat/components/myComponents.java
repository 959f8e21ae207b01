/*
 * Creates the component keys under the "refinedcombat" namespace and attaches a fresh
 * implementation of each one to class_1657 entities. The keys are static, so they exist as soon as
 * the class loads, and other code reads or changes an entity's state through them using the
 * matching interface from component. The library calls registerEntityComponentFactories during its
 * entity-component setup, which wires each key to the factory that builds its instance.
 */
package net.dordevex.refinedcombat.components;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;

public final class myComponents implements EntityComponentInitializer {
    public static final ComponentKey<component.ComboComponent> COMBO_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat", "combo"), component.ComboComponent.class);
    public static final ComponentKey<component.MacedCooldownComponent> MACED_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat", "maced"), component.MacedCooldownComponent.class);
    public static final ComponentKey<component.LastHitComponent> LASTHIT_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat", "lasthit"), component.LastHitComponent.class);
    public static final ComponentKey<component.HotShotComponent> HOTSHOT_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat", "hotshot"), component.HotShotComponent.class);
    public static final ComponentKey<component.AttackListComponent> ATTACKING_LIST_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat","attacking_list"), component.AttackListComponent.class);
    public static final ComponentKey<component.SlipStreamChargeComponent> SLIPSTREAM_CHARGE_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat", "slipstream_charge"), component.SlipStreamChargeComponent.class);
    public static final ComponentKey<component.combatComponent> COMBAT_TIMER_COMPONENT =
            ComponentRegistry.getOrCreate(class_2960.method_60655("refinedcombat", "combat_timer"), component.combatComponent.class);
    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry){
        // Each lambda ignores its argument and builds a new instance, so no state is shared
        // between entities.
        registry.registerFor(class_1657.class, COMBO_COMPONENT, player -> new component.ComboComponentImpl());
        registry.registerFor(class_1657.class, MACED_COMPONENT, player -> new component.MacedCooldownComponentImpl());
        registry.registerFor(class_1657.class, LASTHIT_COMPONENT, player -> new component.LastHitComponentImpl());
        registry.registerFor(class_1657.class, HOTSHOT_COMPONENT, player -> new component.HotShotComponentImpl());
        registry.registerFor(class_1657.class, ATTACKING_LIST_COMPONENT, player -> new component.AttackListComponentImpl());
        registry.registerFor(class_1657.class, SLIPSTREAM_CHARGE_COMPONENT, player -> new component.SlipStreamChargeComponentImpl());
        // The constructor reference passes the owning class_1657 in, and combatComponentImpl keeps
        // it so applySyncPacket can tell whether the synced entity is the local client's own.
        registry.registerFor(class_1657.class, COMBAT_TIMER_COMPONENT, component.combatComponentImpl::new);
    }
}
