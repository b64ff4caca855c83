/*
 * Checks the mod's foods and related items through ModTest's player: hunger gained or lost,
 * containers returned to the hand, the inventory or the ground, effects, fire, fortune messages,
 * tooltip text, taming wolves, cake slices and wearing the chef hat. Most tests set the food level
 * first, hold an item, call useItem, and then read the player's food data, effects, health or
 * inventory. The tooltip helper turns tooltip lines into plain strings, so translation keys are
 * compared as they are.
 */
package dav.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dav.mod.block.FoodCakeBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;

import org.junit.jupiter.api.Test;

class FoodJobsTest extends ModTest {
	/**
	 * Collects the item's tooltip lines and returns each one's string form, which here is the
	 * untranslated key text.
	 */
	private List<String> tooltip(String id) {
		List<Component> lines = new ArrayList<>();
		item(id).appendHoverText(new ItemStack(item(id)), Item.TooltipContext.EMPTY, TooltipDisplay.DEFAULT, lines::add, TooltipFlag.NORMAL);
		return lines.stream().map(Component::getString).toList();
	}

	@Test
	void eatingFeedsAndHandsBackTheContainer() {
		player.getFoodData().setFoodLevel(4);
		hold("pasta", 2);
		player.useItem(InteractionHand.MAIN_HAND);
		// Eating pasta raises the food level from 4 to 12, which is 8 nutrition.
		assertEquals(12, player.getFoodData().getFoodLevel());
		assertEquals(1, player.getMainHandItem().getCount());
		// While food is left in the hand, the empty bowl goes to the next free slot, slot 1.
		assertTrue(player.getInventory().getItem(1).is(Items.BOWL));
		player.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.getMainHandItem().is(Items.BOWL), "the last one leaves the bowl in the hand");
	}

	@Test
	void containerIsDroppedAtTheFeetWhenTheInventoryIsFull() {
		player.getFoodData().setFoodLevel(4);
		// Fills slots 1 to 35 so the returned glass has nowhere to go and is dropped instead.
		for (int slot = 1; slot < 36; slot++) player.getInventory().setItem(slot, new ItemStack(item("cheese_bucket")));
		hold("apple_juice", 2);
		player.useItem(InteractionHand.MAIN_HAND);
		assertEquals(1, level.droppedItems().size());
		assertTrue(level.droppedItems().get(0).getItem().is(item("glass")));
	}

	@Test
	void fullPlayersCannotEatButAlwaysEdibleFoodStillWorks() {
		hold("sushi", 1);
		// A full player cannot eat normal food.
		assertEquals(InteractionResult.FAIL, player.useItem(InteractionHand.MAIN_HAND));
		hold("hunger_cake", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		// Hunger cake is always edible and removes 12 nutrition (6 hunger units), so a full bar of
		// 20 drops to 8.
		assertEquals(8, player.getFoodData().getFoodLevel());
	}

	@Test
	void teaClearsEffectsThenGivesItsOwnAndReturnsTheMug() {
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 200));
		hold("green_tea", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		// The poison is gone, leaving only resistance for 400 ticks at level 0.
		assertEquals(List.of(new MobEffectInstance(MobEffects.RESISTANCE, 400, 0)), player.getActiveEffects());
		assertTrue(player.getMainHandItem().is(item("mug")));
	}

	@Test
	void specialFoodsDoWhatTheyPromise() {
		// An empty food bar lets every following food be eaten.
		player.getFoodData().setFoodLevel(0);
		hold("chili", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		// The chili's 3 seconds are 60 fire ticks.
		assertEquals(60, player.getRemainingFireTicks());
		hold("fortune_cookie", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.lastMessage.getString().startsWith("fortune.text.message"));
		hold("coffee", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.getActiveEffects().contains(new MobEffectInstance(MobEffects.HASTE, 800, 0)));
		player.setHealth(2);
		hold("vodka", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		// Vodka heals from 2 to 9, adds nausea, and leaves a glass in the hand.
		assertEquals(9, player.getHealth());
		assertTrue(player.getActiveEffects().contains(new MobEffectInstance(MobEffects.NAUSEA, 800, 0)));
		assertTrue(player.getMainHandItem().is(item("glass")));
		hold("red_candy", 1);
		player.useItem(InteractionHand.MAIN_HAND);
		// The candy's random effect lasts 100 ticks, which is the 0:05 shown in its tooltip.
		assertTrue(player.getActiveEffects().stream().anyMatch(effect -> effect.getDuration() == 100));
		assertEquals(20, new ItemStack(item("cooked_golden_fish")).get(DataComponents.FOOD).nutrition());
		assertEquals(6, new ItemStack(item("tartar_steak")).get(DataComponents.FOOD).nutrition());
		assertEquals(4, new ItemStack(item("cooked_squid")).get(DataComponents.FOOD).nutrition());
		assertEquals(8, new ItemStack(item("cooked_bass")).get(DataComponents.FOOD).nutrition());
	}

	@Test
	void tooltipsShowHungerUnitsAndEffects() {
		// Nutrition is shown as half-units: 2 shows "1" with the singular key, 3 shows "1.5", and
		// -12 for the hunger cake shows "remove 6".
		assertEquals(List.of("", "tooltip.heal 1 tooltip.heal_end.one"), tooltip("crepe"));
		assertEquals(List.of("", "tooltip.heal 1.5 tooltip.heal_end", "tooltip.random_effect (0:05)"), tooltip("red_candy"));
		assertEquals(List.of("", "tooltip.remove 6 tooltip.heal_end"), tooltip("hunger_cake"));
		assertTrue(tooltip("chili").contains("tooltip.setFire (0:03)"));
	}

	@Test
	void dogCookieTamesAWildWolfOnly() {
		Wolf wolf = new Wolf(EntityTypes.WOLF, level);
		ItemStack cookies = hold("dog_cookie", 2);
		// The first cookie tames a wild wolf, sets its health to 20 and makes it sit. The second
		// use passes, so only one cookie is eaten.
		assertEquals(InteractionResult.SUCCESS, player.interactOn(wolf, InteractionHand.MAIN_HAND));
		assertEquals(player, wolf.getOwner());
		assertEquals(20, wolf.getHealth());
		assertTrue(wolf.isOrderedToSit());
		assertEquals(InteractionResult.PASS, player.interactOn(wolf, InteractionHand.MAIN_HAND));
		assertEquals(1, cookies.getCount());
	}

	@Test
	void cakeGivesSevenSlicesOfItsOwnNutritionWhileHungry() {
		assertEquals(16, new ItemStack(item("cheesecake")).getMaxStackSize());
		place(block("apple_cake").defaultBlockState());
		player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
		// A player who is not hungry cannot take a bite, so the BITES value stays 0.
		assertEquals(0, level.getBlockState(POS).getValue(FoodCakeBlock.BITES), "not hungry: nothing eaten");
		for (int slice = 0; slice < 7; slice++) {
			// The shape's minX grows by 2 per bite, from 1 before the first bite to 13 before the
			// seventh.
			assertEquals(1 + 2 * slice, level.getBlockState(POS).getBlock().getShape(level.getBlockState(POS), level, POS, null).minX());
			player.getFoodData().setFoodLevel(0);
			player.getFoodData().setSaturation(0);
			player.useItemOn(InteractionHand.MAIN_HAND, POS, Direction.UP);
			// Apple cake's nutrition is 4, with 4 / 20 as the saturation modifier.
			assertEquals(4, player.getFoodData().getFoodLevel());
			// Saturation is nutrition times the modifier times 2: 4 × 0.2 × 2 = 1.6.
			assertEquals(1.6F, player.getFoodData().getSaturationLevel(), 1.0E-5F);
		}
		// The seventh bite removes the cake.
		assertTrue(level.getBlockState(POS).isAir());
	}

	@Test
	void chefHatIsWornOnTheHead() {
		hold("cheff_hat", 1);
		// Using the hat moves it from the hand into the head slot.
		player.useItem(InteractionHand.MAIN_HAND);
		assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).is(item("cheff_hat")));
		assertFalse(player.getMainHandItem().is(item("cheff_hat")));
	}
}
