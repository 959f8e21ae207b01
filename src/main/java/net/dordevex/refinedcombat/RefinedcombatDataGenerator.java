/*
 * Data-generation entry point: it creates one pack with the ModRegistryDataGenerator provider and,
 * when the registry set is built, runs ModEnchantments.bootstrap for the enchantment registry.
 */
package net.dordevex.refinedcombat;

import net.dordevex.refinedcombat.datagen.ModRegistryDataGenerator;
import net.dordevex.refinedcombat.enchantment.ModEnchantments;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

public class RefinedcombatDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(ModRegistryDataGenerator::new);
	}

	@Override
	public void buildRegistry(class_7877 registryBuilder) {
		// The same registry key, class_7924.field_41265, that events uses to look up FRENZY_EFFECT
		// and MOMENTO_EFFECT at runtime.
		registryBuilder.method_46777(class_7924.field_41265, ModEnchantments::bootstrap);
	}
}
