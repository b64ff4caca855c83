// Plain stand-in for the game's player (not the game's code): inventory with hands, food, abilities,
// the open menu and item use.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	public static final EntityType<Player> TYPE = EntityType.Builder.<Player>of((type, level) -> new Player(level),
			net.minecraft.world.entity.MobCategory.MISC).build(null);
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	public AbstractContainerMenu containerMenu;
	private InteractionHand usedHand;

	public Player(Level level) {
		super(TYPE, level);
	}

	public net.minecraft.network.chat.Component lastMessage;

	public void displayClientMessage(net.minecraft.network.chat.Component message, boolean actionBar) {
		lastMessage = message;
	}

	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public FoodData getFoodData() { return foodData; }

	/** Creative players, hungry players, or any player for food that can always be eaten. */
	public boolean canEat(boolean canAlwaysEat) {
		return abilities.instabuild || canAlwaysEat || foodData.needsFood();
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getItem(inventory.getSelectedSlot());
			case OFFHAND -> inventory.getItem(40);
			default -> inventory.getItem(36 + slot.ordinal() - EquipmentSlot.FEET.ordinal());
		};
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.setItem(inventory.getSelectedSlot(), stack);
			case OFFHAND -> inventory.setItem(40, stack);
			default -> inventory.setItem(36 + slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
		}
	}

	public void startUsingItem(InteractionHand hand) {
		usedHand = hand;
	}

	public boolean isUsingItem() {
		return usedHand != null;
	}

	/** Finishes the item in use at once, as if its use time had passed. */
	public void completeUsingItem() {
		if (usedHand == null) return;
		InteractionHand hand = usedHand;
		usedHand = null;
		ItemStack stack = getItemInHand(hand);
		setItemInHand(hand, stack.getItem().finishUsingItem(stack, level(), this));
	}
}
