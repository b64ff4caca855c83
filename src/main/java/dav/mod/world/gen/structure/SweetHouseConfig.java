/*
 * An empty feature configuration that carries no settings.
 */
package dav.mod.world.gen.structure;

import net.minecraft.world.gen.feature.IFeatureConfig;

public class SweetHouseConfig implements IFeatureConfig {
}
