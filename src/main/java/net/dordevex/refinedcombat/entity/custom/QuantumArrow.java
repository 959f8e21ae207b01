package net.dordevex.refinedcombat.entity.custom;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.dordevex.refinedcombat.entity.ModEntity;
import net.dordevex.refinedcombat.item.ModItems;
import net.dordevex.refinedcombat.particle.ModParticles;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * Arrow that quantum locks any living target it hits; tipped mode doubles the lock time. Both the
 * duration and the tipped flag are saved with the entity.
 */
public class QuantumArrow extends class_1665 {
    /**
     * Effect length in ticks; 200 gives 200 normally or 400 when tipped.
     */
    private int duration = 200;
    private boolean tippedEnabled = false; // flag tracking custom tipped state

    public QuantumArrow(class_1299<? extends QuantumArrow> entityType, class_1937 world) {
        super(entityType, world);
    }

    public QuantumArrow(class_1937 world, class_1309 owner, class_1799 stack, @Nullable class_1799 shotFrom) {
        super(ModEntity.QUANTUM_ARROW, owner, world, stack, shotFrom);

        // Enable tipped mode if the launcher carries the tipped-effect enchantment
        assert shotFrom != null;
        // Looks up the tipped-effect enchantment level on the launcher stack through the owner's
        // world registry; any level of 1 or more turns tipped mode on.
        int tippedLevel = class_1890.method_8225(
                owner.method_37908().method_30349()
                        .method_46762(class_7924.field_41265)
                        .method_46747(ModEnchantments.TIPPED_EFFECT),
                shotFrom
        );
        if (tippedLevel > 0) {
            setTippedEnabled(true); // update tipped state if enchanted
        }
    }

    /**
     * This constructor never looks at the launcher, so arrows made here stay untipped unless the
     * flag is set afterwards.
     */
    public QuantumArrow(class_1937 world, double x, double y, double z, class_1799 stack, @Nullable class_1799 shotFrom) {
        super(ModEntity.QUANTUM_ARROW, x, y, z, world, stack, shotFrom);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236 && !field_7588) {
            // On the client side, spawn particles if the arrow is not in the ground
            method_37908().method_8406(ModParticles.QUANTUM_PARTICLE, method_23317(), method_23318(), method_23321(), 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void method_7450(class_1309 target) {
        // The inherited hit handling runs before the lock is applied.
        super.method_7450(target);

        // Apply quantum lock effect to the entity hit
        class_1293 statusEffectInstance;
        if (tippedEnabled) {
            statusEffectInstance = new class_1293(ModEffects.QUANTUM_LOCKED, duration * 2, 0); // double duration if tipped enabled
        } else {
            statusEffectInstance = new class_1293(ModEffects.QUANTUM_LOCKED, duration, 0); // normal duration otherwise
        }
        target.method_37222(statusEffectInstance, method_37225());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        // Retrieve the custom data from NBT
        if (nbt.method_10545("Duration")) {
            // Without the tag the default of 200 stays.
            duration = nbt.method_10550("Duration");
        }
        // Without the tag the flag keeps its current value, false unless a constructor or setter
        // changed it.
        if (nbt.method_10545("Tipped")) {
            tippedEnabled = nbt.method_10577("Tipped"); // load tipped state from NBT
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);

        // Save the custom data to NBT
        nbt.method_10569("Duration", duration);
        nbt.method_10556("Tipped", tippedEnabled); // save the tipped state to NBT
    }

    protected class_1799 method_57314() {
        // Hands back a new quantum arrow item on every call.
        return new class_1799(ModItems.QUANTUM_ARROW);
    }

    public boolean isTippedEnabled() {
        return tippedEnabled;
    }

    public void setTippedEnabled(boolean tippedEnabled) {
        this.tippedEnabled = tippedEnabled;
    }
}
