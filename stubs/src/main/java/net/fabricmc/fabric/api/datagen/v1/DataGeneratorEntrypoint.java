// Stand-in for Fabric API's DataGeneratorEntrypoint: the "fabric-datagen" entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.class_7877;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);

    /** Adds the mod's dynamic registry entries before the providers run. */
    default void buildRegistry(class_7877 registryBuilder) {
    }
}
