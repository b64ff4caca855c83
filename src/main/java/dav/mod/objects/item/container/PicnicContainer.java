/*
 * Builds the menu for a picnic basket item held in either hand: nine basket slots in a 3x3 grid,
 * then the player's 27 main slots, then the 9 hotbar slots, giving container indexes 0-8, 9-35 and
 * 36-44. Basket slots accept only items that are eaten, or drunk but not potions. Every change to
 * a basket slot writes the whole basket inventory back into the basket stack's tag. The validity
 * check runs repeatedly while the menu is open and rebinds the inventory whenever the held basket
 * stack changes.
 */
package dav.mod.objects.item.container;

import dav.mod.init.ContainerInit;
import dav.mod.init.ItemInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PotionItem;
import net.minecraft.item.UseAction;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class PicnicContainer extends Container {
	
	private final PicnicInventory Inventory;
	
	public PicnicContainer(final int Id, final PlayerInventory PlayerInv, final PacketBuffer Data) {
		// Uses the main-hand stack when it is a picnic basket, otherwise the off-hand stack.
		this(Id, PlayerInv, new PicnicInventory(PlayerInv, PlayerInv.field_70458_d.func_184614_ca().func_77973_b() == ItemInit.PICNIC_BASKET ? PlayerInv.field_70458_d.func_184614_ca() : PlayerInv.field_70458_d.func_184592_cb()));
	}
	
	public PicnicContainer(final int Id, final PlayerInventory PlayerInv, final PicnicInventory PicnicInv) {
		super(ContainerInit.PICNIC_CONTAINER, Id);
		Inventory = PicnicInv;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				// Index j + i * 3 fills the grid row by row; e.g. i = 1, j = 2 gives basket slot
				// 5, drawn at x 98, y 35.
				this.func_75146_a(new SlotBasket(Inventory, this, j + i * 3, 62 + j * 18, 17 + i * 18));
			}
		}
		
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// The first player slot index here is 9, so for these rows the container index
				// equals the player inventory index.
				this.func_75146_a(new Slot(PlayerInv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		
		for (int i = 0; i < 9; i++) {
			this.func_75146_a(new Slot(PlayerInv, i, 8 + i * 18, 142));
		}
	}
	
	public void writeToNBT() {
		// Reuses the basket's existing tag, so other keys on it survive and only the list entry is
		// replaced.
		final CompoundNBT Nbt = Inventory.getBasket().func_77942_o() ? Inventory.getBasket().func_77978_p() : new CompoundNBT();
		Inventory.writeToNBT(Nbt);
		Inventory.getBasket().func_77982_d(Nbt);
	}
	
	@Override
	public boolean func_75145_c(final PlayerEntity PlayerIn) {
		final ItemStack Stack = PlayerIn.func_184614_ca().func_77973_b() == ItemInit.PICNIC_BASKET ? PlayerIn.func_184614_ca() : PlayerIn.func_184592_cb();
		// Closes the menu once neither hand holds a basket.
		if (Stack.func_77973_b() != ItemInit.PICNIC_BASKET) {
			return false;
		}
		// A different stack object, such as after swapping hands, is adopted and its contents are
		// reloaded from its own tag.
		if (Stack != Inventory.getBasket()) {
			Inventory.setBasket(Stack);
			Inventory.readFromNBT(Inventory.getBasket().func_77978_p());
		}
		return true;
	}
	
	// Shift-click: moves stacks between the basket slots (0-8) and the player inventory (9-44).
	@Override
	public ItemStack func_82846_b(final PlayerEntity PlayerIn, final int Index) {
		ItemStack Original = ItemStack.field_190927_a;
		Slot ClickedSlot = this.field_75151_b.get(Index);
		
		if ((ClickedSlot != null) && ClickedSlot.func_75216_d()) {
			ItemStack SlotStack = ClickedSlot.func_75211_c();
			Original = SlotStack.func_77946_l();
			if (Index < 9) {
				// From a basket slot the stack goes into the player slots, trying the hotbar end
				// first.
				if (!this.func_75135_a(SlotStack, 9, 45, true)) {
					return ItemStack.field_190927_a;
				}
			} else if (!this.func_75135_a(SlotStack, 0, 9, false)) {
				return ItemStack.field_190927_a;
			}
			
			if (SlotStack.func_190926_b()) {
				ClickedSlot.func_75215_d(ItemStack.field_190927_a);
			} else {
				ClickedSlot.func_75218_e();
			}
			
			// An unchanged count means nothing moved, and returning empty tells the caller to stop
			// retrying.
			if (SlotStack.func_190916_E() == Original.func_190916_E()) {
				return ItemStack.field_190927_a;
			}
			
			ClickedSlot.func_190901_a(PlayerIn, SlotStack);
		}
		
		return Original;
	}
	
	private static class SlotBasket extends SlotItemHandler {
		
		private PicnicContainer Container;
		
		public SlotBasket(final IItemHandler Inventory, final PicnicContainer Container, final int Index, final int PosX, final int PosY) {
			super(Inventory, Index, PosX, PosY);
			this.Container = Container;
		}
		
		@Override
		public boolean func_75214_a(final ItemStack Stack) {
			return Stack.func_77975_n() == UseAction.EAT || (Stack.func_77975_n() == UseAction.DRINK && !(Stack.func_77973_b() instanceof PotionItem));
		}
		
		@Override
		public void func_75218_e() {
			super.func_75218_e();
			// Keeps the basket item's tag in step with each slot edit, so the contents persist
			// after the menu closes.
			Container.writeToNBT();
		}
	}
}
