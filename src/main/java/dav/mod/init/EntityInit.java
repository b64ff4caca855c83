/*
 * Builds the CoconutEntity type in the MISC classification, with a tracking range of 60, updates
 * every 4 ticks that include velocity, and 0.25 by 0.25 passed to func_220321_a. The last builder
 * call takes the id as a string, hence toString on the ResourceLocation.
 */
package dav.mod.init;

import dav.mod.LotsOfFoodRev;
import dav.mod.entity.CoconutEntity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;

public class EntityInit
{
	public static final EntityType<CoconutEntity> COCONUT = EntityType.Builder.<CoconutEntity>func_220322_a(CoconutEntity::new, EntityClassification.MISC)
											.setTrackingRange(60).setUpdateInterval(4).setShouldReceiveVelocityUpdates(true).func_220321_a(0.25F, 0.25F)
											.func_206830_a(LotsOfFoodRev.getPath("coconut").toString());
}
