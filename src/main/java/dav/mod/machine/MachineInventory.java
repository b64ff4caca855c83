/*
 * Adapts a NeoForge ItemStacksResourceHandler to an index-based stack API and to the vanilla
 * Container interface, so the same slots serve recipe code, transfer code and menus. Reads go
 * straight to the handler's stacks list, while writes go through set or a transaction. The
 * handler's change callback and setChanged both funnel into the one-argument onContentsChanged,
 * which subclasses override to react to edits.
 */
package dav.mod.machine;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.item.ItemStacksResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemUtil;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public class MachineInventory extends ItemStacksResourceHandler implements Container {
    public MachineInventory(int size) {
        super(size);
    }

    public int getSlots() {
        return size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        set(slot, ItemResource.of(stack), stack.getCount());
    }

    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        return ItemUtil.insertItemReturnRemaining(this, slot, stack, simulate, null);
    }

    public ItemStack extractItem(int slot, int count, boolean simulate) {
        ItemResource resource = getResource(slot);
        if (resource.isEmpty() || count <= 0) return ItemStack.EMPTY;
        // Extraction runs in a root transaction that is committed only when not simulating;
        // otherwise closing it rolls the change back, while the returned stack still shows what
        // would be taken.
        try (Transaction tx = Transaction.openRoot()) {
            // Requests are capped at the item's max stack size, so one call never returns more
            // than one stack.
            int taken = extract(slot, resource, Math.min(count, resource.getMaxStackSize()), tx);
            if (!simulate) tx.commit();
            return resource.toStack(taken);
        }
    }

    public int getSlotLimit(int slot) {
        // Capacity is asked for the empty resource, which gives the slot's general limit rather
        // than one for a given item.
        return getCapacityAsInt(slot, ItemResource.EMPTY);
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return isValid(slot, ItemResource.of(stack));
    }

    @Override
    protected void onContentsChanged(int slot, ItemStack previous) {
        onContentsChanged(slot);
    }

    protected void onContentsChanged(int slot) {
    }

    @Override public int getContainerSize() { return size(); }
    @Override public boolean isEmpty() { return stacks.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return getStackInSlot(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { return extractItem(slot, amount, false); }
    @Override public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot); setItem(slot, ItemStack.EMPTY); return stack;
    }
    @Override public void setItem(int slot, ItemStack stack) { setStackInSlot(slot, stack); }
    /**
     * Passes -1 rather than a slot index, so an overriding hook must accept a value that names no
     * slot.
     */
    @Override public void setChanged() { onContentsChanged(-1); }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void clearContent() {
        for (int i=0;i<size();i++) setItem(i, ItemStack.EMPTY);
    }
}
