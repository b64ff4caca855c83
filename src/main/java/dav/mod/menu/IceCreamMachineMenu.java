/*
 * Builds the ice cream machine's menu: 35 ingredient slots backed by the block entity's inventory,
 * 35 read-only result slots backed by a container local to the menu, then 27 player inventory and
 * 9 hotbar slots. On the server, refreshOutputs scans the recipe list in order and fills the
 * result slots with each matching recipe's output. It records which recipe index each slot shows,
 * and it runs on construction, on every broadcastChanges and whenever an ingredient slot changes.
 * Taking a result checks the recorded recipe again, consumes its ingredients from the machine
 * inventory and refreshes. The client only mirrors the result stacks it is sent, so its checks
 * rest on whether a slot holds an item.
 */
package dav.mod.menu;

import dav.mod.block.entity.IceCreamMachineBlockEntity;
import dav.mod.config.LotsOfFoodConfig;
import dav.mod.machine.IceCreamMachineRecipe;
import dav.mod.machine.LegacyMachineRegistry;
import dav.mod.machine.MachineInventory;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The ice cream machine's 5×7 input grid, a 5×7 grid of craftable results
 * and the player inventory. Results are recomputed on the server whenever
 * the inputs change; taking a result consumes its recipe's ingredients.
 */
public final class IceCreamMachineMenu extends AbstractContainerMenu {
    /**
     * Seven rows of five. The grid loops divide by 5, so this count has to stay a multiple of 5.
     */
    public static final int INPUT_COUNT = 35;
    public static final int OUTPUT_COUNT = 35;
    /**
     * Menu slot indices are 0–34 for inputs, 35–69 for results and 70 onward for the player.
     */
    public static final int MACHINE_SLOT_COUNT = INPUT_COUNT + OUTPUT_COUNT;

    // Quick-move range covering the player's inventory and hotbar.
    private static final int PLAYER_INVENTORY_START = MACHINE_SLOT_COUNT;
    /**
     * The end is exclusive, giving indices 70–105: 27 main inventory slots followed by 9 hotbar
     * slots, in the order the constructor adds them.
     */
    private static final int PLAYER_INVENTORY_END = PLAYER_INVENTORY_START + 36;

    private final IceCreamMachineBlockEntity machine;
    /**
     * Not saved anywhere. Its contents are always rebuilt from the recipes and the machine
     * inventory.
     */
    private final SimpleContainer results = new SimpleContainer(OUTPUT_COUNT);
    /**
     * The order of this list decides the order of the results, and the indices stored in
     * activeRecipeByOutput point into it.
     */
    private final List<IceCreamMachineRecipe> recipes = IceCreamMachineRecipe.all();
    // Recipe index shown in each result slot, or -1 when the slot is empty.
    private final int[] activeRecipeByOutput = new int[OUTPUT_COUNT];
    private final boolean clientSide;
    /**
     * Re-entrancy guard. A refresh writes to result slots and is itself triggered from setChanged
     * and broadcastChanges, so the flag stops a nested refresh from starting.
     */
    private boolean refreshing;

    /**
     * Client-side constructor: the buffer carries the block position of the machine being opened.
     */
    public IceCreamMachineMenu(final int containerId, final Inventory playerInventory, final FriendlyByteBuf data) {
        this(containerId, playerInventory, machineFromPacket(playerInventory, data));
    }

    public IceCreamMachineMenu(final int containerId, final Inventory playerInventory, final IceCreamMachineBlockEntity machine) {
        super(LegacyMachineRegistry.iceCreamMenuType(), containerId);
        this.machine = machine;
        this.clientSide = playerInventory.player.level().isClientSide();
        // -1 marks "no recipe" until the first refresh. On the client the array stays all -1.
        Arrays.fill(this.activeRecipeByOutput, -1);

        final MachineInventory inputs = machine.inventory();

        for (int y = 0; y < INPUT_COUNT / 5; y++) {
            for (int x = 0; x < 5; x++) {
                // Row-major index x + y*5. For example, x=2, y=3 gives input 17, drawn at (8+36,
                // 18+54) = (44, 72).
                this.addSlot(new IngredientSlot(inputs, x + y * 5, 8 + x * 18, 14 + 4 + y * 18));
            }
        }

        for (int y = 0; y < OUTPUT_COUNT / 5; y++) {
            for (int x = 0; x < 5; x++) {
                this.addSlot(new ResultSlot(x + y * 5, 134 + x * 18, 18 + y * 18));
            }
        }

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                // Player inventory indices 9–35 are the three main rows. For example, y=1, x=0
                // gives index 18.
                this.addSlot(new Slot(playerInventory, x + y * 9 + 9, 35 + x * 18, 158 + y * 18));
            }
        }
        for (int x = 0; x < 9; x++) {
            // The hotbar uses player indices 0–8 but is added last, so it sits at menu indices
            // 97–105.
            this.addSlot(new Slot(playerInventory, x, 35 + x * 18, 216));
        }

        // Only the server computes results; the client receives them through normal slot syncing.
        if (!this.clientSide) {
            this.refreshOutputs();
        }
    }

    public IceCreamMachineBlockEntity machine() {
        return this.machine;
    }

    @Override
    public boolean stillValid(final Player player) {
        return this.machine.isUsableBy(player);
    }

    /**
     * Refreshing before the super call means any change to the machine inventory since the last
     * pass appears in the result slots sent out in this same pass.
     */
    @Override
    public void broadcastChanges() {
        this.refreshOutputs();
        super.broadcastChanges();
    }

    /**
     * On shift-click, inputs and results go to the player inventory, filled from its end. Player
     * slots go into the input grid, filled from its start. No route ever moves items into a result
     * slot.
     */
    @Override
    public ItemStack quickMoveStack(final Player player, final int index) {
        if (index < 0 || index >= this.slots.size()) {
            return ItemStack.EMPTY;
        }
        final Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        final ItemStack source = slot.getItem();
        final ItemStack original = source.copy();
        if (index < INPUT_COUNT) {
            if (!this.moveItemStackTo(source, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (index < MACHINE_SLOT_COUNT) {
            // mayPickup checks the recorded recipe again, so a result whose recipe no longer
            // matches cannot be shift-clicked out.
            if (!slot.mayPickup(player) || !this.moveItemStackTo(source, PLAYER_INVENTORY_START, PLAYER_INVENTORY_END, true)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(source, 0, INPUT_COUNT, false)) {
            return ItemStack.EMPTY;
        }
        if (source.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        // Returning EMPTY when nothing moved ends the repeated quick-move loop in the base menu.
        if (source.getCount() == original.getCount()) {
            return ItemStack.EMPTY;
        }
        // For a result slot this consumes the recipe's ingredients; other slots get the normal
        // take handling.
        slot.onTake(player, source);
        return original;
    }

    @Override
    public boolean canTakeItemForPickAll(final ItemStack stack, final Slot slot) {
        // Double-click collecting skips result slots, so result items cannot be gathered without
        // consuming ingredients.
        return !(slot instanceof ResultSlot) && super.canTakeItemForPickAll(stack, slot);
    }

    @Override
    public boolean canDragTo(final Slot slot) {
        return !(slot instanceof ResultSlot);
    }

    /**
     * The client has no recipe mapping, so it relies on the synced stack. The server requires an
     * in-range recorded index whose recipe still matches the current inputs.
     */
    private boolean canTakeResult(final int output) {
        if (this.clientSide) {
            return !this.results.getItem(output).isEmpty();
        }
        final int recipeIndex = this.activeRecipeByOutput[output];
        return recipeIndex >= 0 && recipeIndex < this.recipes.size()
                && this.recipes.get(recipeIndex).matches(this.machine.inventory());
    }

    /**
     * If consume returns false, the machine is not marked changed, but the refresh still runs so
     * the slot is cleared or replaced. broadcastChanges then pushes the new state at once.
     */
    private void takeResult(final int output, final Player player) {
        if (player.level().isClientSide()) {
            return;
        }
        final int recipeIndex = this.activeRecipeByOutput[output];
        if (recipeIndex >= 0 && recipeIndex < this.recipes.size()
                && this.recipes.get(recipeIndex).consume(this.machine.inventory())) {
            this.machine.setChanged();
        }
        this.refreshOutputs();
        this.broadcastChanges();
    }

    /**
     * Matching recipes fill slots in list order. For example, if only recipes 0 and 3 match, slot
     * 0 shows recipe 0, slot 1 shows recipe 3, and slots 2–34 are emptied. Scanning stops once 35
     * slots are filled.
     */
    private void refreshOutputs() {
        if (this.clientSide || this.refreshing) {
            return;
        }
        this.refreshing = true;
        try {
            Arrays.fill(this.activeRecipeByOutput, -1);
            int output = 0;
            // The config value is read on each refresh. While it is false, every result slot is
            // emptied.
            final boolean enabled = LotsOfFoodConfig.ALLOW_DRINKS_MACHINE.get();
            if (enabled) {
                for (int recipeIndex = 0; recipeIndex < this.recipes.size() && output < OUTPUT_COUNT; recipeIndex++) {
                    final IceCreamMachineRecipe recipe = this.recipes.get(recipeIndex);
                    if (recipe.matches(this.machine.inventory())) {
                        this.activeRecipeByOutput[output] = recipeIndex;
                        this.setResult(output, recipe.result());
                        output++;
                    }
                }
            }
            while (output < OUTPUT_COUNT) {
                this.setResult(output++, ItemStack.EMPTY);
            }
        } finally {
            // Cleared in finally so a throwing recipe cannot leave refreshes disabled for good.
            this.refreshing = false;
        }
    }

    private void setResult(final int output, final ItemStack stack) {
        final ItemStack current = this.results.getItem(output);
        // Only writes when the stack differs, so slots whose result is unchanged are left
        // untouched.
        if (!ItemStack.matches(current, stack)) {
            this.results.setItem(output, stack);
        }
    }

    /**
     * The position comes from the menu-open data. If that spot no longer holds an ice cream
     * machine, opening fails with an exception.
     */
    private static IceCreamMachineBlockEntity machineFromPacket(final Inventory playerInventory, final FriendlyByteBuf data) {
        final BlockPos pos = data.readBlockPos();
        final BlockEntity blockEntity = playerInventory.player.level().getBlockEntity(pos);
        if (blockEntity instanceof final IceCreamMachineBlockEntity machine) {
            return machine;
        }
        throw new IllegalStateException("Ice cream machine menu opened without its block entity at " + pos);
    }

    private final class IngredientSlot extends Slot {
        private IngredientSlot(final MachineInventory inventory, final int index, final int x, final int y) {
            super(inventory, index, x, y);
        }

        /**
         * Any change made through an input slot triggers a refresh. On the client the refresh
         * returns at once.
         */
        @Override
        public void setChanged() {
            super.setChanged();
            IceCreamMachineMenu.this.refreshOutputs();
        }
    }

    private final class ResultSlot extends Slot {
        private final int output;

        private ResultSlot(final int output, final int x, final int y) {
            super(IceCreamMachineMenu.this.results, output, x, y);
            this.output = output;
        }

        @Override
        public boolean mayPlace(final ItemStack stack) {
            return false;
        }

        @Override
        public boolean mayPickup(final Player player) {
            // Needs both a displayed item and a passing canTakeResult, which on the server means
            // the recipe still matches.
            return this.hasItem() && IceCreamMachineMenu.this.canTakeResult(this.output);
        }

        @Override
        public int getMaxStackSize() {
            return 1;
        }

        @Override
        public void onTake(final Player player, final ItemStack stack) {
            // takeResult runs before the super call, so the ingredients are consumed while the
            // recorded recipe still describes the item being taken.
            IceCreamMachineMenu.this.takeResult(this.output, player);
            super.onTake(player, stack);
        }
    }
}
