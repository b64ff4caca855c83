// Plain stand-in for the game's item stack (not the game's code): an item, a count and its own
// components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack implements ItemInstance {
	public static final ItemStack EMPTY = new ItemStack((Item)null, 0);
	/** The item id and count; a stack with a custom name keeps it as text. */
	public static final Codec<ItemStack> CODEC = new Codec<>() {
		// Any other component, enchantments included, is lost in this stub's JSON form, unlike the
		// game's codec, which writes the stack's whole component patch.
		public DataResult<ItemStack> decodeJson(JsonElement json) {
			Item item = json.isJsonObject() && json.getAsJsonObject().has("id")
					? BuiltInRegistries.ITEM.getValue(Identifier.parse(json.getAsJsonObject().get("id").getAsString())) : null;
			if (item == null) return DataResult.error("Not an item stack: " + json);
			JsonObject object = json.getAsJsonObject();
			ItemStack stack = new ItemStack(item, object.has("count") ? object.get("count").getAsInt() : 1);
			if (object.has("name")) stack.set(DataComponents.CUSTOM_NAME, Component.literal(object.get("name").getAsString()));
			return DataResult.success(stack);
		}

		public DataResult<JsonElement> encodeJson(ItemStack stack) {
			JsonObject object = new JsonObject();
			object.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
			object.addProperty("count", stack.getCount());
			if (stack.has(DataComponents.CUSTOM_NAME)) object.addProperty("name", stack.get(DataComponents.CUSTOM_NAME).getString());
			return DataResult.success(object);
		}
	};
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
		this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components());
	}

	public boolean isEmpty() {
		return item == null || item == Items.AIR || count <= 0;
	}

	@Override
	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public int getCount() {
		return isEmpty() ? 0 : count;
	}

	public void setCount(int count) {
		if (this != EMPTY) this.count = count;
	}

	public void grow(int amount) {
		setCount(count + amount);
	}

	public void shrink(int amount) {
		setCount(count - amount);
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, getCount());
		ItemStack part = copyWithCount(taken);
		shrink(taken);
		return part;
	}

	public ItemStack copy() {
		return copyWithCount(getCount());
	}

	public ItemStack copyWithCount(int newCount) {
		if (isEmpty() || newCount <= 0) return EMPTY;
		ItemStack copy = new ItemStack(item, newCount);
		copy.components.clear();
		copy.components.putAll(components);
		return copy;
	}

	public boolean is(Item other) {
		return getItem() == other;
	}

	public boolean is(TagKey<Item> tag) {
		return BuiltInRegistries.ITEM.isInTag(tag, getItem());
	}

	public int getMaxStackSize() {
		// Without a MAX_STACK_SIZE component this stub falls back to 64, whereas the game's
		// default is 1.
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 64);
	}

	public boolean has(DataComponentType<?> type) {
		return !isEmpty() && components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(DataComponentType<T> type) {
		return isEmpty() ? null : (T)components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		T value = get(type);
		return value == null ? fallback : value;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		if (this != EMPTY) components.put(type, value);
	}

	/**
	 * Only CUSTOM_NAME is checked before the description key in this stub; the game also looks at
	 * the ITEM_NAME component.
	 */
	public Component getHoverName() {
		Component name = get(DataComponents.CUSTOM_NAME);
		return name != null ? name : Component.translatable(getItem().getDescriptionId());
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		return a.getItem() == b.getItem() && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
