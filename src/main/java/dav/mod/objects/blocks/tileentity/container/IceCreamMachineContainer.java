/*
 * Backs the machine's screen with 35 ingredient slots, 35 result slots and the player's inventory,
 * all over one tile inventory and the player's. Recipes are built once in the constructor, only
 * when the config flag is on, and kept in a fixed order. Any change to an ingredient slot calls
 * updateResultSide. That method clears every result slot and refills them with one result per
 * recipe that DrinkRecipe reports as craftable, packed from slot 35 in recipe order. Taking a
 * result maps its slot back to the matching craftable recipe through consumeIngredients, which
 * spends that recipe's ingredients, and then the result side is rebuilt.
 */
package dav.mod.objects.blocks.tileentity.container;

import com.google.common.collect.Sets;

import dav.mod.LotsOfFoodRev;
import dav.mod.config.ConfigSpec;
import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;
import dav.mod.objects.blocks.tileentity.DrinkRecipe;
import dav.mod.objects.blocks.tileentity.TileEntityIceCreamMachine;

import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IInteractionObject;

/**
 * Also serves as its own interaction object: the container-returning method hands back this
 * instance, and the name methods delegate to the tile.
 */
public class IceCreamMachineContainer extends Container implements IInteractionObject
{
    /**
     * Shared by the first 70 container slots: tile indices 0-34 hold ingredients and 35-69 hold
     * the computed results.
     */
    private final TileEntityIceCreamMachine TileEntity;
    /**
     * Order matters: the nth recipe that is craftable shows up in result slot 35+n, and
     * consumeIngredients relies on the same ordering. Stays empty when the config flag is off, so
     * no results ever appear.
     */
    private final List<DrinkRecipe> Recipes = NonNullList.func_191196_a();

    public IceCreamMachineContainer(InventoryPlayer PlayerInv, TileEntityIceCreamMachine Tile)
    {
        // Recipes are filled before the tile is stored, which works because initRecipes does not
        // touch it; updateResultSide at the end needs both.
        if(ConfigSpec.MISC.allowDrinksMachine.get())
            initRecipes();
        TileEntity = Tile;
        // Ingredient grid of 7 rows by 5, tile indices 0-34. For example, row 2, column 3 gives
        // index 3 + 2*5 = 13 at x 8+54 = 62, y 18+36 = 54.
        for(int i = 0; i < 7; ++i)
        {
            for(int j = 0; j < 5; ++j)
            {
                this.func_75146_a(new IngredientSlot(this, TileEntity, j + i * 5, 8 + j * 18, 18 + i * 18));
            }
        }
        // Result grid with the same shape on the right, tile indices 35-69, so container slot
        // numbers equal tile indices for the first 70 slots.
        for(int i = 0; i < 7; ++i)
        {
            for(int j = 0; j < 5; ++j)
            {
                this.func_75146_a(new ResultSlot(this, TileEntity, 35 + j + i * 5, 134 + j * 18, 18 + i * 18));
            }
        }
        // Player main rows use player indices 9-35 and become container slots 70-96, and the
        // hotbar below becomes 97-105. The slot ranges in the transfer method depend on this
        // order.
        for(int i = 0; i < 3; ++i)
        {
            for(int j = 0; j < 9; ++j)
            {
                this.func_75146_a(new Slot(PlayerInv, j + i * 9 + 9, 35 + j * 18, 158 + i * 18));
            }
        }
        for(int i = 0; i < 9; ++i)
        {
            this.func_75146_a(new Slot(PlayerInv, i, 35 + i * 18, 216));
        }
        // Fills the result side from whatever the tile already holds, so results show on open
        // without any slot change.
        updateResultSide();
    }

    /**
     * FromSlot is a tile index in 35-69. Count walks the result slots in the order
     * updateResultSide filled them, advancing only on craftable recipes, so slot 35 spends the
     * first craftable recipe, 36 the second, and so on. For example, with recipes 0 and 2
     * craftable, FromSlot 36 selects recipe 2. This relies on isCrafteable still reflecting the
     * last validation, which is why the rebuild comes only after this call.
     */
    private void consumeIngredients(int FromSlot)
    {
        int Count = 35;
        for(DrinkRecipe RecipeIn : Recipes)
        {
            if(RecipeIn.isCrafteable())
            {
                if(Count == FromSlot)
                    RecipeIn.consumeIngredients(TileEntity);
                ++Count;
            }
        }
    }

    /**
     * Clears all 35 result slots and gathers the non-empty ingredient stacks in one pass. It then
     * validates every recipe against that set and places one result for each craftable one.
     */
    private void updateResultSide()
    {
        // Only non-empty ingredient stacks enter the set; with an empty grid every recipe is
        // validated against an empty set.
        Set<ItemStack> Inventory = Sets.newHashSet();
        for(int i = 35; i < 70; ++i)
        {
            // Clearing comes before any placement, so results from an earlier state never survive.
            TileEntity.func_70299_a(i, ItemStack.field_190927_a);
            if(!TileEntity.func_70301_a(i - 35).func_190926_b())
                Inventory.add(TileEntity.func_70301_a(i - 35));
        }
        // Index + 36 always lies past the slots filled so far. After k earlier craftable recipes,
        // slot 35+k is still empty and 35+k < Index+36, so putResultStack places the result there.
        // For example, craftable recipes 0 and 2 land in slots 35 and 36.
        for(int Index = 0; Index < Recipes.size(); ++Index)
        {
            Recipes.get(Index).validateRecipe(Inventory);
            // Each result is a fresh one-item stack of the recipe's result item.
            if(Recipes.get(Index).isCrafteable())
                putResultStack(Index + 36, new ItemStack(Recipes.get(Index).getResult()));
        }
    }

    // Places the stack in the first free result slot before Index, otherwise shifts the later results up by one.
    private void putResultStack(int Index, ItemStack NewStack)
    {
        // Indices past 70 are dropped, which keeps the shift loop below within 35-70.
        if(Index > 70)
            return;
        int I;
        // Scans from the first result slot up to, but not including, Index; the first empty slot
        // takes the stack.
        for(I = 35; I < Index; ++I)
        {
            if(TileEntity.func_70301_a(I).func_190926_b())
            {
                TileEntity.func_70299_a(I, NewStack);
                return;
            }
        }
        // Reached only when slots 35 to Index-1 are all filled. It moves each stack from Index
        // upward by one, starting at the top so no stack is overwritten before it is copied.
        for(I = 70; I > Index; --I)
        {
            ItemStack PrevStack = TileEntity.func_70301_a(I -1);
            TileEntity.func_70299_a(I, PrevStack);
            TileEntity.func_70299_a(I-1, ItemStack.field_190927_a);
        }
        // After the shift, Index has been emptied and takes the new stack.
        TileEntity.func_70299_a(Index, NewStack);
    }

    public boolean func_75145_c(EntityPlayer PlayerIn)
    {
        return this.TileEntity.func_70300_a(PlayerIn);
    }
    /**
     * Allows slots below 35 and from 70 up, which are the ingredient grid and the player
     * inventory, and refuses the result slots 35-69.
     */
    public boolean func_94531_b(Slot SlotIn)
    {
        return SlotIn.field_75222_d < 35 || SlotIn.field_75222_d >= 70;
    }

    /**
     * Copies the clicked stack first so the original count can be compared afterwards. The copy is
     * returned when something moved, and the empty stack when nothing did.
     */
    public ItemStack func_82846_b(EntityPlayer PlayerIn, int Index)
    {
        ItemStack Original = ItemStack.field_190927_a;
        Slot ClickedSlot = this.field_75151_b.get(Index);
        if (ClickedSlot != null && ClickedSlot.func_75216_d())
        {
            ItemStack SlotStack = ClickedSlot.func_75211_c();
            Original = SlotStack.func_77946_l();
            // Any machine slot, ingredient or result, sends its stack to player slots 70 to the
            // end with the flag set to true. A player slot sends only into the ingredient grid
            // 0-34, never into results.
            if (Index < 70)
            {
                if (!this.func_75135_a(SlotStack, 70, this.field_75151_b.size(), true))
                {
                    return ItemStack.field_190927_a;
                }
            }
            else if (!this.func_75135_a(SlotStack, 0, 35, false))
            {
                return ItemStack.field_190927_a;
            }
            // An emptied slot is set to the empty stack; otherwise the slot is told its stack
            // changed, which for an IngredientSlot reaches updateResultSide through its override.
            if (SlotStack.func_190926_b())
            {
                ClickedSlot.func_75215_d(ItemStack.field_190927_a);
            }
            else
            {
                ClickedSlot.func_75218_e();
            }
            // The same count as the copy means nothing moved; returning empty here skips the take
            // step below.
            if (SlotStack.func_190916_E() == Original.func_190916_E())
            {
                return ItemStack.field_190927_a;
            }
            // Runs the slot's take step on the remainder. For a ResultSlot this is the override
            // that consumes ingredients, so moving a result into the inventory also spends the
            // recipe.
            ClickedSlot.func_190901_a(PlayerIn, SlotStack);
        }
        return Original;
    }
    /**
     * The name methods and the screen id below let the container act as its own interaction
     * object, with names taken from the tile.
     */
    public ITextComponent func_200200_C_()
    {
        return this.TileEntity.func_200200_C_();
    }
    public boolean func_145818_k_()
    {
        return this.TileEntity.func_145818_k_();
    }
    public ITextComponent func_200201_e() {
        return this.TileEntity.func_200201_e();
    }
    /**
     * Returns this same instance whatever inventory and player are passed, so the slots built in
     * the constructor are reused.
     */
    public Container func_174876_a(InventoryPlayer PlayerInventory, EntityPlayer PlayerIn){
        return this;
    }

    public String func_174875_k() {
        return "lotsoffoodrev:ice_cream_gui";
    }


    /**
     * Ingredient slot that rebuilds the result side on every change, keeping results in step with
     * the grid.
     */
    private static class IngredientSlot extends Slot
    {
        private final IceCreamMachineContainer Container;
        public IngredientSlot(IceCreamMachineContainer Container, IInventory Inventory, int Index, int X, int Y)
        {
            super(Inventory, Index, X, Y);
            this.Container = Container;
        }
        public void func_75218_e()
        {
            super.func_75218_e();
            // Runs after the parent handling, so updateResultSide reads the new contents.
            Container.updateResultSide();
        }
    }
    /**
     * Output-only slot: nothing may be placed in it, and taking from it spends the matching
     * recipe's ingredients.
     */
    private static class ResultSlot extends Slot
    {
        private final IceCreamMachineContainer Container;
        private ResultSlot(IceCreamMachineContainer Container, IInventory Inventory, int Index, int X, int Y)
        {
            super(Inventory, Index, X, Y);
            this.Container = Container;
        }
        /**
         * Check if the stack is allowed to be placed in this slot, used for armor slots as well as furnace fuel.
         */
        public boolean func_75214_a(ItemStack Stack)
        {
            // Refuses every stack, so results can only be taken out.
            return false;
        }

        public int func_178170_b(ItemStack itemStack)
        {
            return 1;
        }

        public ItemStack func_190901_a(EntityPlayer Player, ItemStack Stack)
        {
            // getSlotIndex is the tile index 35-69, which consumeIngredients maps to the nth
            // craftable recipe. It must run before updateResultSide, because revalidation can
            // change which recipes count as craftable and shift the slots.
            this.Container.consumeIngredients(this.getSlotIndex());
            // The rebuild removes results no longer affordable and repacks the rest from slot 35.
            this.Container.updateResultSide();
            return super.func_190901_a(Player, Stack);
        }
    }

    /**
     * Adds every recipe in a fixed order that decides result slot placement. Each recipe lists an
     * item and count per ingredient, then one result.
     */
    private void initRecipes() {
        /// Simple Juices
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151034_e, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.APPLE_JUICE)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151127_ba, 2)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.MELON_JUICE)
                .build());

        // The third argument passes a tag from LotsOfFoodRev.FoodTags alongside the item; how it
        // is matched is left to DrinkRecipe.
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.GRAPES, 1, LotsOfFoodRev.FoodTags.FOOD_GRAPE)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.GRAPE_JUICE)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.BANANA, 1, LotsOfFoodRev.FoodTags.FOOD_BANANA)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.BANANA_JUICE)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.OPEN_COCONUT, 2, LotsOfFoodRev.FoodTags.FOOD_COCONUT)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.COCO_MILK)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Blocks.field_150434_aF, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CACTI_JUICE)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.TOMATOE, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.TOMATE_JUICE)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151172_bF, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CARROT_JUICE)
                .build());

        // Milkshakes.
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.CHOCOLATE, 1)
                .addIngredient(Items.field_151117_aB, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CHOCOLATE_MILKSHAKE)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.STRAWBERRY, 2, LotsOfFoodRev.FoodTags.FOOD_STRAWBERRY)
                .addIngredient(Items.field_151117_aB, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.STRAWBERRY_MILKSHAKE)
                .build());

        // Needs seven of this ingredient, the largest count of any ingredient in the list.
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.CARAMEL, 7)
                .addIngredient(Items.field_151117_aB, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CARAMEL_MILKSHAKE)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.VANILLA, 2)
                .addIngredient(Items.field_151117_aB, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.VANILLA_MILKSHAKE)
                .build());

        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.WHITE_CHOCOLATE, 1)
                .addIngredient(Items.field_151117_aB, 1)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.WHITE_CHOCOLATE_MILKSHAKE)
                .build());

        // Ice Cream
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.CHOCOLATE, 1)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CHOCOLATE_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151034_e, 1)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.APPLE_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151127_ba, 3)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.MELON_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(BlockInit.CARAMEL_BLOCK, 1)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CARAMEL_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.OPEN_COCONUT, 2, LotsOfFoodRev.FoodTags.FOOD_COCONUT)
                .addIngredient(Items.field_151126_ay, 4)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.COCO_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.GRAPES, 1, LotsOfFoodRev.FoodTags.FOOD_GRAPE)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.GRAPE_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.BANANA, 1, LotsOfFoodRev.FoodTags.FOOD_BANANA)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.BANANA_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.STRAWBERRY, 1, LotsOfFoodRev.FoodTags.FOOD_STRAWBERRY)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.STRAWBERRY_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.VANILLA, 1)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.VANILLA_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.CHERRY, 2, LotsOfFoodRev.FoodTags.FOOD_CHERRY)
                .addIngredient(Items.field_151126_ay, 4)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.CHERRY_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.WHITE_CHOCOLATE, 1)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.WHITE_CHOCOLATE_ICE_CREAM)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.COFFEE_SEEDS, 3)
                .addIngredient(Items.field_151126_ay, 3)
                .addIngredient(ItemInit.GLASS, 1)
                .result(ItemInit.COFFEE_ICE_CREAM)
                .build());
        // Hot Drinks
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(ItemInit.CHOCOLATE, 1)
                .addIngredient(Items.field_151117_aB, 1)
                .addIngredient(ItemInit.MUG, 1)
                .result(ItemInit.HOT_CHOCOLATE)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151131_as, 1)
                .addIngredient(ItemInit.COFFEE_SEEDS, 3)
                .addIngredient(ItemInit.MUG, 1)
                .result(ItemInit.COFFEE)
                .build());
        // The tea recipes take four ingredients each, one of every kind, with the mug listed last
        // like the other hot drinks.
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151131_as, 1)
                .addIngredient(Blocks.field_196642_W, 1)
                .addIngredient(Blocks.field_196648_Z, 1)
                .addIngredient(ItemInit.MUG, 1)
                .result(ItemInit.GREEN_TEA)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151131_as, 1)
                .addIngredient(Blocks.field_196645_X, 1)
                .addIngredient(Blocks.field_196574_ab, 1)
                .addIngredient(ItemInit.MUG, 1)
                .result(ItemInit.BLACK_TEA)
                .build());
        this.Recipes.add(DrinkRecipe.builder()
                .addIngredient(Items.field_151131_as, 1)
                .addIngredient(Blocks.field_196647_Y, 1)
                .addIngredient(Blocks.field_196572_aa, 1)
                .addIngredient(ItemInit.MUG, 1)
                .result(ItemInit.WHITE_TEA)
                .build());
    }
}
