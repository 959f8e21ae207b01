package net.dordevex.refinedcombat.effect.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.dordevex.refinedcombat.effect.ModEffects;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1890;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_7924;

public class rebirthedEffect extends class_1291 {
    /**
     * The one effect instance serves every entity, so each entity and its duration are kept under
     * that entity's attribute container, which method_5562 is given. Set when the effect is
     * applied; method_5562 finds no entry for an entity it was never applied to.
     */
    private final Map<class_5131, class_1309> entities = new HashMap<>();
    private final Map<class_5131, Integer> durations = new HashMap<>();
    public rebirthedEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        super.method_52520(entity, amplifier);
        this.entities.put(entity.method_6127(), entity);
        // Records the remaining REBIRTH duration when the effect is applied, so the sickness can
        // scale from it. requireNonNull throws if the entity does not hold REBIRTH.
        this.durations.put(entity.method_6127(), Objects.requireNonNull(entity.method_6112(ModEffects.REBIRTH)).method_5584());

    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        return super.method_5572(entity, amplifier);
    }

    @Override
    public void method_5562(class_5131 attributeContainer) {
        super.method_5562(attributeContainer);
        class_1309 entity = entities.get(attributeContainer);
        // Nothing to follow up if the effect was never applied.
        if (entity == null){
            return;
        }

        int duration = durations.get(attributeContainer);
        // Deferred to the server's executor instead of running inside this call. requireNonNull
        // throws if no server is returned.
        Objects.requireNonNull(entity.method_5682()).execute(() -> {
            // Make sure the entity is still valid
            if (!entity.method_31481() && entity.method_5805()) {
                // An item carrying EXTENDED_EFFECT in that slot gives sickness equal to the
                // recorded duration. Otherwise the sickness lasts twice as long, e.g. 600 becomes
                // 1200.
                if (class_1890.method_8225(entity.method_37908().method_30349().method_46762(class_7924.field_41265).method_46747(ModEnchantments.EXTENDED_EFFECT), entity.method_6118(class_1304.field_6174)) > 0) {
                    entity.method_6092(new class_1293(ModEffects.TOTEM_SICKNESS, duration, 0));
                }
                else {
                    entity.method_6092(new class_1293(ModEffects.TOTEM_SICKNESS, 2*duration, 0));
                }
            }
        });

    }

    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
