/*
 * Runs a drinks-machine screen: 35 ingredient slots feed a list of DrinkRecipe objects, and every
 * recipe the ingredients can satisfy shows its result in the 35 result slots. Any change to an
 * ingredient slot calls updateResultSide, which rebuilds the whole result side from scratch.
 * Taking a result calls consumeIngredients and then rebuilds again. Results are always packed in
 * recipe-list order, and consumeIngredients depends on that order to find the recipe behind a
 * result slot.
 */
package dav.mod.objects.block.tileentity.container;

import com.google.common.collect.Sets;

import dav.mod.LotsOfFoodRev;
import dav.mod.config.ConfigSpec;
import dav.mod.init.BlockInit;
import dav.mod.init.ContainerInit;
import dav.mod.init.ItemInit;
import dav.mod.objects.block.tileentity.DrinkRecipe;
import dav.mod.objects.block.tileentity.IceCreamTileEnity;

import java.util.List;
import java.util.Set;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.NonNullList;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Container slot numbers: 0–34 are ingredients, 35–69 are results, 70–96 are the player's main
 * inventory and 97–105 are the hotbar; the shift-click and drag code relies on these ranges.
 */
public class IceCreamContainer extends Container {
	
	/**
	 * Backs both the ingredient and the result slots: tile indices 0–34 hold ingredients and 35–69
	 * hold results.
	 */
	private final IceCreamTileEnity TileEntity;
	/**
	 * Filled once by initRecipes; its order fixes the order in which results appear.
	 */
	private final List<DrinkRecipe> Recipes = NonNullList.func_191196_a();

	/**
	 * Delegates without reading Data, so the container gets a fresh IceCreamTileEnity.
	 */
	public IceCreamContainer(int Id, PlayerInventory PlayerInv, PacketBuffer Data) {
		this(Id, PlayerInv);
	}

	public IceCreamContainer(int Id, PlayerInventory PlayerInv) {
		this(Id, PlayerInv, new IceCreamTileEnity());
	}

	/**
	 * Recipes are loaded before any slot exists; if the config flag is off, the list stays empty
	 * and the result side is only ever cleared.
	 */
	public IceCreamContainer(int Id, PlayerInventory PlayerInv, IceCreamTileEnity Tile) {
		super(ContainerInit.ICE_CREAM_CONTAINER, Id);
		if ((boolean) ConfigSpec.MISC.allowDrinksMachine.get()) {
			this.initRecipes();
		}
		this.TileEntity = Tile;

		// Ingredients slots
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 5; j++) {
				// Grid of 5 columns by 7 rows at an 18-pixel pitch; for example, row 1, column 2
				// maps to tile index 7 at x 44, y 36.
				this.func_75146_a(new IngredientSlot(this, TileEntity, j + i * 5, 8 + j * 18, 18 + i * 18));
			}
		}

		// Results slots
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 5; j++) {
				// Uses the same grid shifted to x 134, with tile indices offset by 35 so they
				// cover 35–69.
				this.func_75146_a(new ResultSlot(this, TileEntity, 35 + j + i * 5, 134 + j * 18, 18 + i * 18));
			}
		}

		// Player slots
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Player inventory indices 9–35 are the main rows; indices 0–8 are the hotbar
				// added below.
				this.func_75146_a(new Slot(PlayerInv, j + i * 9 + 9, 35 + j * 18, 158 + i * 18));
			}
		}

		for (int i = 0; i < 9; i++) {
			this.func_75146_a(new Slot(PlayerInv, i, 35 + i * 18, 216));
		}
		
		// Fills the result slots from whatever the tile already holds, so an opened machine shows
		// its current results at once.
		this.updateResultSide();
	}

	/**
	 * Maps a result slot back to its recipe by counting only crafteable recipes, starting at 35.
	 * For example, if only recipes 0 and 2 are crafteable, slot 35 is recipe 0 and slot 36 is
	 * recipe 2. This must run before updateResultSide re-validates, or isCrafteable would reflect
	 * the new state.
	 */
	private void consumeIngredients(int FromSlot) {
		int Count = 35;
		for (DrinkRecipe RecipeIn : this.Recipes) {
			if (RecipeIn.isCrafteable()) {
				if (Count == FromSlot) {
					RecipeIn.consumeIngredients(TileEntity);
				}
				Count++;
			}
		}
	}

	/**
	 * Clears all 35 result slots, collects the non-empty ingredient stacks, validates every recipe
	 * against them, and places each crafteable result.
	 */
	private void updateResultSide() {
		Set<ItemStack> Inventory = Sets.newHashSet();
		for (int i = 35; i < 70; i++) {
			// Each pass clears result slot i and reads ingredient slot i − 35, so one loop covers
			// both halves.
			this.TileEntity.setStackInSlot(i, ItemStack.field_190927_a);
			if (!this.TileEntity.getStackInSlot(i - 35).func_190926_b()) {
				Inventory.add(this.TileEntity.getStackInSlot(i - 35));
			}
		}
		for (int Index = 0; Index < this.Recipes.size(); Index++) {
			this.Recipes.get(Index).validateRecipe(Inventory);
			if (this.Recipes.get(Index).isCrafteable()) {
				// Index + 36 is passed as an upper bound, not a position: putResultStack puts the
				// stack into the first empty slot below it. For example, with recipes 0 and 2
				// crafteable, recipe 0 fills slot 35 and recipe 2, bounded by 38, fills slot 36.
				putResultStack(Index + 36, new ItemStack(this.Recipes.get(Index).getResult()));
			}
		}
	}

	/**
	 * Inserts NewStack into the first empty result slot from 35 up to but not including Index; if
	 * none is empty, it shifts the later stacks up by one and inserts at Index.
	 */
	private void putResultStack(int Index, ItemStack NewStack) {
		// Bounds the index to the result range before any slot is touched.
		if (Index > 70) {
			return;
		}
		int I;
		for (I = 35; I < Index; I++) {
			if (TileEntity.getStackInSlot(I).func_190926_b()) {
				TileEntity.insertItem(I, NewStack, false);
				return;
			}
		}
		for (I = 70; I > Index; I--) {
			ItemStack PrevStack = TileEntity.getStackInSlot(I - 1);
			TileEntity.insertItem(I, PrevStack, false);
			TileEntity.setStackInSlot(I - 1, ItemStack.field_190927_a);
		}
		TileEntity.insertItem(Index, NewStack, false);
	}

	/**
	 * The screen stays open only while the tile entity reports the player can use it.
	 */
	@Override
	public boolean func_75145_c(PlayerEntity PlayerIn) {
		return this.TileEntity.isUsableByPlayer(PlayerIn);
	}

	/**
	 * Blocks drag-splitting into the result slots, numbers 35 through 69 inclusive.
	 */
	@Override
	public boolean func_94531_b(Slot SlotIn) {
		return SlotIn.field_75222_d < 35 || SlotIn.field_75222_d > 69;
	}

	/**
	 * Shift-click handling. It returns a copy of the moved stack, or empty when nothing moved, and
	 * the caller uses that result to decide whether to repeat.
	 */
	@Override
	public ItemStack func_82846_b(PlayerEntity PlayerIn, int Index) {
		ItemStack Original = ItemStack.field_190927_a;
		Slot ClickedSlot = this.field_75151_b.get(Index);

		if (ClickedSlot != null && ClickedSlot.func_75216_d()) {
			ItemStack SlotStack = ClickedSlot.func_75211_c();
			Original = SlotStack.func_77946_l();

			// Ingredient and result slots move into the player slots, filled from the end; player
			// slots move into the ingredient slots 0–34.
			if (Index < 70) {
				if (!this.func_75135_a(SlotStack, 70, this.field_75151_b.size(), true)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(SlotStack, 0, 35, false)) {
				return ItemStack.field_190927_a;
			}

			if (SlotStack.func_190926_b()) {
				ClickedSlot.func_75215_d(ItemStack.field_190927_a);
			} else {
				ClickedSlot.func_75218_e();
			}
			
			// If the merge moved nothing, it returns empty so the shift-click stops instead of
			// looping.
			if(SlotStack.func_190916_E() == Original.func_190916_E()) {
				return ItemStack.field_190927_a;
			}
			// For a ResultSlot, this is what consumes the recipe's ingredients and rebuilds the
			// results.
			ClickedSlot.func_190901_a(PlayerIn, SlotStack);
		}
		return Original;
	}

	/**
	 * Ingredient slot that refreshes the result side whenever its contents change.
	 */
	private static class IngredientSlot extends SlotItemHandler {
		private final IceCreamContainer Container;

		public IngredientSlot(IceCreamContainer Container, IItemHandler Inventory, int Index, int X, int Y) {
			super(Inventory, Index, X, Y);
			this.Container = Container;
		}

		/**
		 * Calls the parent first so the change is recorded before updateResultSide reads the
		 * ingredient slots.
		 */
		@Override
		public void func_75218_e() {
			super.func_75218_e();
			this.Container.updateResultSide();
		}
	}

	/**
	 * Output-only slot: items cannot be placed into it, it holds at most one item, and taking from
	 * it crafts.
	 */
	private static class ResultSlot extends SlotItemHandler {
		private final IceCreamContainer Container;

		private ResultSlot(IceCreamContainer Container, IItemHandler Inventory, int Index, int X, int Y) {
			super(Inventory, Index, X, Y);
			this.Container = Container;
		}

		@Override
		public boolean func_75214_a(ItemStack Stack) {
			return false;
		}

		@Override
		public int func_178170_b(ItemStack Stack) {
			return 1;
		}

		/**
		 * Runs when a player takes the result, whether by click or by shift-click through
		 * func_82846_b.
		 */
		@Override
		public ItemStack func_190901_a(PlayerEntity Player, ItemStack Stack) {
			// The slot index is used before updateResultSide rebuilds the list, while it still
			// points at the recipe whose result was taken.
			this.Container.consumeIngredients(this.getSlotIndex());
			this.Container.updateResultSide();
			return super.func_190901_a(Player, Stack);
		}
	}

	/**
	 * Each recipe lists its ingredients with required counts, and some also pass a tag from
	 * LotsOfFoodRev.Tags.Items. Adding or reordering entries changes which result slot each drink
	 * appears in. At most 35 results fit on the result side.
	 */
	private void initRecipes() {
		this.Recipes.add( // Apple Juice
				DrinkRecipe.builder().addIngredient(Items.field_151034_e, 1).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.APPLE_JUICE).build());

		this.Recipes.add( // Melon Juice
				DrinkRecipe.builder().addIngredient(Items.field_151127_ba, 2).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.MELON_JUICE).build());

		this.Recipes.add( // Grape Juice
				DrinkRecipe.builder().addIngredient(ItemInit.GRAPES, 1, LotsOfFoodRev.Tags.Items.FOOD_GRAPE)
						.addIngredient(ItemInit.GLASS, 1).result(ItemInit.GRAPE_JUICE).build());

		this.Recipes.add( // Banana Juice
				DrinkRecipe.builder().addIngredient(ItemInit.BANANA, 1, LotsOfFoodRev.Tags.Items.FOOD_BANANA)
						.addIngredient(ItemInit.GLASS, 1).result(ItemInit.BANANA_JUICE).build());

		this.Recipes.add( // Coco Milk
				DrinkRecipe.builder().addIngredient(ItemInit.OPEN_COCONUT, 2, LotsOfFoodRev.Tags.Items.FOOD_COCONUT)
						.addIngredient(ItemInit.GLASS, 1).result(ItemInit.COCO_MILK).build());

		this.Recipes.add( // Cacti Juice
				DrinkRecipe.builder().addIngredient(Blocks.field_150434_aF, 1).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.CACTI_JUICE).build());

		this.Recipes.add( // Tomate Juice
				DrinkRecipe.builder().addIngredient(ItemInit.TOMATOE, 1).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.TOMATE_JUICE).build());

		this.Recipes.add( // Carrot Juice
				DrinkRecipe.builder().addIngredient(Items.field_151172_bF, 1).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.CARROT_JUICE).build());

		this.Recipes.add( // Chocolate Milkshake
				DrinkRecipe.builder().addIngredient(ItemInit.CHOCOLATE, 1).addIngredient(Items.field_151117_aB, 1)
						.addIngredient(ItemInit.GLASS, 1).result(ItemInit.CHOCOLATE_MILKSHAKE).build());

		this.Recipes.add( // Strawberry Milkshake
				DrinkRecipe.builder().addIngredient(ItemInit.STRAWBERRY, 2, LotsOfFoodRev.Tags.Items.FOOD_STRAWBERRY)
						.addIngredient(Items.field_151117_aB, 1).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.STRAWBERRY_MILKSHAKE).build());

		this.Recipes.add( // Caramel Milkshake
				DrinkRecipe.builder().addIngredient(ItemInit.CARAMEL, 7).addIngredient(Items.field_151117_aB, 1)
						.addIngredient(ItemInit.GLASS, 1).result(ItemInit.CARAMEL_MILKSHAKE).build());

		this.Recipes.add( // Vanilla Milkshake
				DrinkRecipe.builder().addIngredient(ItemInit.VANILLA, 2).addIngredient(Items.field_151117_aB, 1)
						.addIngredient(ItemInit.GLASS, 1).result(ItemInit.VANILLA_MILKSHAKE).build());

		this.Recipes.add( // White Chocolate Milkshake
				DrinkRecipe.builder().addIngredient(ItemInit.WHITE_CHOCOLATE, 1)
						.addIngredient(Items.field_151117_aB, 1).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.WHITE_CHOCOLATE_MILKSHAKE).build());

		this.Recipes.add( // Chocolate Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.CHOCOLATE, 1)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.CHOCOLATE_ICE_CREAM).build());

		this.Recipes.add( // Apple Ice Cream
				DrinkRecipe.builder().addIngredient(Items.field_151034_e, 1)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.APPLE_ICE_CREAM).build());

		this.Recipes.add( // Melon Ice Cream
				DrinkRecipe.builder().addIngredient(Items.field_151127_ba, 3)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.MELON_ICE_CREAM).build());

		this.Recipes.add( // Caramel Ice Cream
				DrinkRecipe.builder().addIngredient(BlockInit.CARAMEL_BLOCK, 1)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.CARAMEL_ICE_CREAM).build());

		this.Recipes.add( // Coco Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.OPEN_COCONUT, 2, LotsOfFoodRev.Tags.Items.FOOD_COCONUT)
						.addIngredient(Items.field_151126_ay, 4).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.COCO_ICE_CREAM).build());

		this.Recipes.add( // Grape Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.GRAPES, 1, LotsOfFoodRev.Tags.Items.FOOD_GRAPE)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.GRAPE_ICE_CREAM).build());

		this.Recipes.add( // Banana Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.BANANA, 1, LotsOfFoodRev.Tags.Items.FOOD_BANANA)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.BANANA_ICE_CREAM).build());

		this.Recipes.add( // Strawberry Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.STRAWBERRY, 1, LotsOfFoodRev.Tags.Items.FOOD_STRAWBERRY)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.STRAWBERRY_ICE_CREAM).build());

		this.Recipes.add( // Vanilla Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.VANILLA, 1)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.VANILLA_ICE_CREAM).build());

		this.Recipes.add( // Cherry Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.CHERRY, 2, LotsOfFoodRev.Tags.Items.FOOD_CHERRY)
						.addIngredient(Items.field_151126_ay, 4).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.CHERRY_ICE_CREAM).build());

		this.Recipes.add( // White Chocolate Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.WHITE_CHOCOLATE, 1)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.WHITE_CHOCOLATE_ICE_CREAM).build());

		this.Recipes.add( // Coffee Ice Cream
				DrinkRecipe.builder().addIngredient(ItemInit.COFFEE_SEEDS, 3)
						.addIngredient(Items.field_151126_ay, 3).addIngredient(ItemInit.GLASS, 1)
						.result(ItemInit.COFFEE_ICE_CREAM).build());

		this.Recipes.add( // Hot Chocolate
				DrinkRecipe.builder().addIngredient(ItemInit.CHOCOLATE, 1).addIngredient(Items.field_151117_aB, 1)
						.addIngredient(ItemInit.MUG, 1).result(ItemInit.HOT_CHOCOLATE).build());

		this.Recipes.add( // Coffee
				DrinkRecipe.builder().addIngredient(Items.field_151131_as, 1).addIngredient(ItemInit.COFFEE_SEEDS, 3)
						.addIngredient(ItemInit.MUG, 1).result(ItemInit.COFFEE).build());

		this.Recipes.add( // Green Tea
				DrinkRecipe.builder().addIngredient(Items.field_151131_as, 1).addIngredient(Blocks.field_196642_W, 1)
						.addIngredient(Blocks.field_196648_Z, 1).addIngredient(ItemInit.MUG, 1)
						.result(ItemInit.GREEN_TEA).build());

		this.Recipes.add( // Black Tea
				DrinkRecipe.builder().addIngredient(Items.field_151131_as, 1).addIngredient(Blocks.field_196645_X, 1)
						.addIngredient(Blocks.field_196574_ab, 1).addIngredient(ItemInit.MUG, 1)
						.result(ItemInit.BLACK_TEA).build());

		this.Recipes.add( // White Tea
				DrinkRecipe.builder().addIngredient(Items.field_151131_as, 1).addIngredient(Blocks.field_196647_Y, 1)
						.addIngredient(Blocks.field_196572_aa, 1).addIngredient(ItemInit.MUG, 1)
						.result(ItemInit.WHITE_TEA).build());
	}
}
