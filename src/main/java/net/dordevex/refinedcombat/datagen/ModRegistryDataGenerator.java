/*
 * Datagen provider that emits the mod's dynamic registry entries. configure takes the registry
 * keyed by class_7924.field_41265 out of the lookup the datagen run supplies and adds all of its
 * entries, and method_10321 gives the provider's display name.
 */
package net.dordevex.refinedcombat.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Writes every enchantment of the registry that ModEnchantments.bootstrap builds.
 */
public class ModRegistryDataGenerator extends FabricDynamicRegistryProvider {
    public ModRegistryDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(class_7225.class_7874 registries, Entries entries) {
        // Adds the whole registry, not a chosen list, so every entry the bootstrap registered
        // under that key is written.
        entries.addAll(registries.method_46762(class_7924.field_41265));
    }

    @Override
    public String method_10321() {
        return "Enchantments";
    }
}
