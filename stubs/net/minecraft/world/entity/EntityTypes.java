// Plain stand-in for the game's vanilla entity types (not the game's code), registered under their ids with their sizes.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.FishingHook;

public final class EntityTypes {
	public static final EntityType<Witch> WITCH = register("witch", Witch::new, 0.6F, 1.95F);
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F);
	public static final EntityType<Wolf> WOLF = register("wolf", Wolf::new, 0.6F, 0.85F);
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
	public static final EntityType<FishingHook> FISHING_BOBBER = register("fishing_bobber", FishingHook::new, 0.25F, 0.25F);

	private EntityTypes() {
	}

	/**
	 * Gives every type MISC, where the game makes the witch and zombie monsters and the wolf a
	 * creature; the builder drops it anyway.
	 */
	private static <T extends Entity> EntityType<T> register(String name, EntityType.EntityFactory<T> factory, float width, float height) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.ENTITY_TYPE.register(id, EntityType.Builder.of(factory, MobCategory.MISC).sized(width, height)
				.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
	}
}
