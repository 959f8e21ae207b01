// Stand-in for Fabric API's FabricDataOutput: the output handed to data providers, naming the mod they generate for.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataOutput {
    private final String modId;

    public FabricDataOutput(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }
}
