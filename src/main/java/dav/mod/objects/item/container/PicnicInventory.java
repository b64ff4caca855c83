/*
 * Holds the nine-slot contents of one picnic basket item and serves both as the item handler
 * behind the basket slots and as the provider that opens the menu. Contents live in a Forge stack
 * handler and are mirrored into the basket stack's tag as a "PicnicInv" list, each entry carrying
 * its slot number. Binding a stack, in the constructor or through setBasket, either seeds an empty
 * list onto an untagged stack or loads the list already there. The menu title comes from the
 * basket's custom name when it has one.
 */
package dav.mod.objects.item.container;

import dav.mod.init.ContainerInit;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PotionItem;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class PicnicInventory implements IItemHandler, IItemHandlerModifiable, INamedContainerProvider {
	
	private final ItemStackHandler PicnicInventory = new ItemStackHandler(9);
	private ItemStack Basket;
	@Nullable
	private ITextComponent Name;
	
	public PicnicInventory(final PlayerInventory PlayerInv, final ItemStack Basket) {
		this.Name = Basket.func_82837_s() ? Basket.func_200301_q() : null;
		// The handler is still empty at this point, so an untagged basket receives a tag holding
		// an empty list.
		if (!Basket.func_77942_o()) {
			final CompoundNBT Nbt = new CompoundNBT();
			this.writeToNBT(Nbt);
			Basket.func_77982_d(Nbt);
		} else {
			this.readFromNBT(Basket.func_77978_p());
		}
		this.Basket = Basket;
	}
	
	public void readFromNBT(final CompoundNBT Nbt) {
		for (int i = 0; i < 9; i++) {
			// Every slot is cleared first, so slots absent from the tag, or a null tag, leave
			// empty slots rather than old stacks.
			this.PicnicInventory.setStackInSlot(i, ItemStack.field_190927_a);
		}
		if (Nbt == null) {
			return;
		}
		
		final ListNBT List = Nbt.func_150295_c("PicnicInv", 10);
		if (List != null) {
			for (int j = 0; j < List.size(); j++) {
				final CompoundNBT Tag = List.func_150305_b(j);
				final int Slot = Tag.func_74762_e("Slot");
				// Entries whose slot lies outside 0-8 are dropped.
				if ((Slot >= 0) && (Slot < 9)) {
					this.PicnicInventory.setStackInSlot(Slot, ItemStack.func_199557_a(Tag));
				}
			}
		}
	}
	
	public void writeToNBT(final CompoundNBT Nbt) {
		final ListNBT List = new ListNBT();
		for (int i = 0; i < 9; i++) {
			final ItemStack StackInSlot = this.PicnicInventory.getStackInSlot(i);
			// Only filled slots are written; e.g. food in slots 0 and 4 yields a two-entry list
			// with Slot values 0 and 4.
			if (StackInSlot != ItemStack.field_190927_a) {
				final CompoundNBT Tag = StackInSlot.serializeNBT();
				Tag.func_74768_a("Slot", i);
				List.add(Tag);
			}
		}
		// Replaces any list already stored under this key on the given tag.
		Nbt.func_218657_a("PicnicInv", List);
	}
	
	public ITextComponent getName() {
		// Without a custom name, the container type's registry name serves as the translation key.
		return this.Name != null ? this.Name : new TranslationTextComponent(ContainerInit.PICNIC_CONTAINER.getRegistryName().toString());
	}
	
	public void setName(final ITextComponent Text) {
		this.Name = Text;
	}
	
	public ItemStack getBasket() {
		return this.Basket;
	}
	
	public void setBasket(final ItemStack Stack) {
		// Same seed-or-load step as the constructor, so switching to another basket shows that
		// basket's own contents. The handler still holds the old basket's items here, so it is
		// cleared before an untagged basket is seeded from it.
		if (!Stack.func_77942_o()) {
			this.readFromNBT(null);
			final CompoundNBT Nbt = new CompoundNBT();
			this.writeToNBT(Nbt);
			Stack.func_77982_d(Nbt);
		} else {
			this.readFromNBT(Stack.func_77978_p());
		}
		this.Basket = Stack;
	}
	
	@Override
	public int getSlots() {
		return this.PicnicInventory.getSlots();
	}
	
	@Override
	public ItemStack getStackInSlot(final int Slot) {
		return this.PicnicInventory.getStackInSlot(Slot);
	}
	
	@Override
	public void setStackInSlot(final int Slot, final ItemStack Stack) {
		this.PicnicInventory.setStackInSlot(Slot, Stack);
	}
	
	@Override
	public ItemStack insertItem(final int Slot, final ItemStack Stack, final boolean Simulate) {
		return this.PicnicInventory.insertItem(Slot, Stack, Simulate);
	}
	
	@Override
	public ItemStack extractItem(final int Slot, final int Amount, final boolean Simulate) {
		return this.PicnicInventory.extractItem(Slot, Amount, Simulate);
	}
	
	@Override
	public int getSlotLimit(final int Slot) {
		return this.PicnicInventory.getSlotLimit(Slot);
	}
	
	@Override
	public boolean isItemValid(final int Slot, final ItemStack Stack) {
		// Applies the same food rule as the basket slots, to any slot index.
		return Stack.func_77975_n() == UseAction.EAT || (Stack.func_77975_n() == UseAction.DRINK && !(Stack.func_77973_b() instanceof PotionItem));
	}
	
	@Override
	public Container createMenu(final int Id, final PlayerInventory PlayerInv, final PlayerEntity PlayerIn) {
		// The new menu shares this inventory object, so its slots edit the same handler.
		return new PicnicContainer(Id, PlayerInv, this);
	}
	
	@Override
	public ITextComponent func_145748_c_() {
		return this.getName();
	}
	
}
