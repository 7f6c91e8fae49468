// Stand-in for Fabric API's data generator: no providers are called on it.
package net.fabricmc.fabric.api.datagen.v1;

public class FabricDataGenerator {
}
