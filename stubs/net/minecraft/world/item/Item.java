// Plain stand-in for the game's item (not the game's code): default components from its properties,
// and eating, drinking and equipping through them.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Equippable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	private static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
	private final Map<DataComponentType<?>, Object> components;
	private final Item craftingRemainder;
	private final String descriptionId;

	public Item(Properties properties) {
		components = new HashMap<>(properties.components);
		craftingRemainder = properties.craftingRemainder;
		Identifier id = properties.id == null ? null : properties.id.identifier();
		// With no id set, the description id stays null here, whereas the game's constructor fails
		// when the id is missing.
		descriptionId = id == null ? null : (properties.blockPrefix ? "block." : "item.") + id.getNamespace() + "." + id.getPath();
	}

	public static Item byBlock(Block block) {
		return BY_BLOCK.getOrDefault(block, Items.AIR);
	}

	protected static void registerBlockItem(Block block, Item item) {
		BY_BLOCK.put(block, item);
	}

	Map<DataComponentType<?>, Object> components() {
		return components;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this);
	}

	public ItemStackTemplate getCraftingRemainder(ItemInstance instance) {
		return craftingRemainder == null ? null : new ItemStackTemplate(craftingRemainder);
	}

	public ItemUseAnimation getUseAnimation(ItemStack stack) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable == null ? ItemUseAnimation.NONE : consumable.animation();
	}

	public boolean isFoil(ItemStack stack) {
		// Always false in this stub; the game shows the glint for enchanted stacks or when a
		// glint-override component asks for it.
		return false;
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	/** Starts eating when the food may be eaten, or puts an equippable item on. */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		// Only an empty slot is filled here, unlike the game, which swaps the item with the one
		// already worn.
		if (equippable != null && player.getItemBySlot(equippable.slot()).isEmpty()) {
			player.setItemSlot(equippable.slot(), stack.split(1));
			return InteractionResult.SUCCESS;
		}
		if (!stack.has(DataComponents.CONSUMABLE)) return InteractionResult.PASS;
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (food != null && !player.canEat(food.canAlwaysEat()))
			return InteractionResult.FAIL;
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	/** Feeds, applies the consume effects and uses one item up unless the player is in creative. */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		if (consumable == null) return stack;
		FoodProperties food = stack.get(DataComponents.FOOD);
		if (!level.isClientSide()) {
			if (food != null && entity instanceof Player player) player.getFoodData().eat(food);
			consumable.onConsumeEffects().forEach(effect -> effect.apply(entity));
		}
		if (!(entity instanceof Player player && player.getAbilities().instabuild)) stack.shrink(1);
		return stack;
	}

	public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() { };
	}

	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new HashMap<>();
		private ResourceKey<Item> id;
		private Item craftingRemainder;
		private boolean blockPrefix;

		public Properties() {
			components.put(DataComponents.MAX_STACK_SIZE, 64);
			components.put(DataComponents.RARITY, Rarity.COMMON);
		}

		public Properties setId(ResourceKey<Item> key) {
			id = key;
			return this;
		}

		public Properties food(FoodProperties food) {
			return food(food, Consumable.builder().build());
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			components.put(DataComponents.FOOD, food);
			components.put(DataComponents.CONSUMABLE, consumable);
			return this;
		}

		public Properties stacksTo(int size) {
			components.put(DataComponents.MAX_STACK_SIZE, size);
			return this;
		}

		public Properties rarity(Rarity rarity) {
			components.put(DataComponents.RARITY, rarity);
			return this;
		}

		public Properties craftRemainder(Item item) {
			craftingRemainder = item;
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			blockPrefix = true;
			return this;
		}

		public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
			components.put(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), material.assetId()));
			return stacksTo(1);
		}
	}
}
