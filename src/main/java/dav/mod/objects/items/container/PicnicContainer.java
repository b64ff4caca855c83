/*
 * Container behind the picnic basket screen. Slots 0 to 8 belong to the basket, 9 to 35 to the
 * player's main inventory, and 36 to 44 to the hotbar. Every change to a basket slot writes the
 * whole inventory back into the basket stack's NBT. func_75145_c checks the player's hand again
 * and reloads if a different basket stack is held. Shift-clicks move items between the basket
 * range and the player range.
 */
package dav.mod.objects.items.container;

import dav.mod.init.ItemInit;
import dav.mod.util.FunctionHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IInteractionObject;

public class PicnicContainer extends Container implements IInteractionObject
{
	private final InventoryPicnic Inventory;
	private ItemStack Basket;
	
	public PicnicContainer(ItemStack Basket, InventoryPlayer PlayerInv)
	{
		this.Basket = Basket;
		this.Inventory = new InventoryPicnic(Basket);
		for(int i = 0; i < 3; ++i)
		{
			for(int j = 0; j < 3; ++j)
			{
				// Example: i=1, j=2 gives basket index 5, drawn at (98,35).
				this.func_75146_a(new SlotBasket(this.Inventory, this, j + i * 3, 62 + j * 18, 17 + i * 18));
			}
		}
		for(int i = 0; i < 3; ++i)
		{
			for(int j = 0; j < 9; ++j)
			{
				// Player indices 9 to 35; i=0, j=0 gives index 9 at (8,84).
				this.func_75146_a(new Slot(PlayerInv, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
			}
		}
		for(int i = 0; i < 9; ++i)
		{
			// Hotbar indices 0 to 8 in one row at y 142.
			this.func_75146_a(new Slot(PlayerInv, i, 8 + i * 18, 142));
		}
	}
	
	public void writeToNBT()
	{
		// Reuses the basket's existing tag so keys other than "PicnicInv" survive.
		NBTTagCompound Nbt = Basket.func_77942_o() ? Basket.func_77978_p() : new NBTTagCompound();
		Inventory.writeToNBT(Nbt);
		Basket.func_77982_d(Nbt);
	}
	
	public boolean func_75145_c(EntityPlayer PlayerIn)
	{
		EnumHand Hand = FunctionHelper.getHeldStack(PlayerIn, ItemInit.PICNIC_BASKET);
		// The container closes when no picnic basket is held.
		if(Hand == null) return false;
		ItemStack HeldItem = PlayerIn.func_184586_b(Hand);
		// Identity check: if the held stack is a different object, the container adopts it and
		// reloads its contents.
		if(HeldItem != Basket)
		{
			Basket = HeldItem;
			Inventory.readFromNBT(Basket.func_77978_p());
		}
		return Inventory.func_70300_a(PlayerIn);
	}
	
	public ItemStack func_82846_b(EntityPlayer PlayerIn, int Index)
	{
		ItemStack result = ItemStack.field_190927_a;
		Slot clicked = this.field_75151_b.get(Index);
		if(clicked != null && clicked.func_75216_d())
		{
			ItemStack current = clicked.func_75211_c();
			result = current.func_77946_l();
			// Basket slots (index below 9) move into the player range 9 to 45, filling from the
			// end. Player slots move into 0 to 9, where SlotBasket's filter applies.
			if(Index < 9)
			{
				if(!this.func_75135_a(current, 9, 45, true)) return ItemStack.field_190927_a;
			}
			else if(!this.func_75135_a(current, 0, 9, false)) return ItemStack.field_190927_a;
			// On a non-empty result, func_75218_e runs; for basket slots this also saves the NBT.
			if(current.func_190926_b()) clicked.func_75215_d(ItemStack.field_190927_a);
			else clicked.func_75218_e();
			// If the count did not change, nothing moved, and returning empty ends the shift-click
			// loop.
			if(current.func_190916_E() == result.func_190916_E()) return ItemStack.field_190927_a;
			clicked.func_190901_a(PlayerIn, current);
		}
		return result;
	}

	@Override
	public ITextComponent func_200200_C_()
	{
		// The screen title is the basket stack's display name.
		return Basket.func_200301_q();
	}

	@Override
	public boolean func_145818_k_()
	{
		return Basket.func_82837_s();
	}

	@Override
	public ITextComponent func_200201_e()
	{
		return this.func_200200_C_();
	}

	@Override
	public Container func_174876_a(InventoryPlayer PlayerInventory, EntityPlayer PlayerIn)
	{
		return this;
	}

	@Override
	public String func_174875_k()
	{
		return "lotsoffoodrev:picnic_gui";
	}
	
	private static class SlotBasket extends Slot
	{
		private PicnicContainer Container;
		
		public SlotBasket(IInventory Inventory, PicnicContainer Container, int Index, int PosX, int PosY)
        {
			super(Inventory, Index, PosX, PosY);
			this.Container=Container;
        }
		
		/**
		 * Same acceptance rule as InventoryPicnic.func_94041_b.
		 */
		public boolean func_75214_a(ItemStack Stack)
		{
			return Stack.func_77975_n() == EnumAction.EAT || (Stack.func_77975_n() == EnumAction.DRINK && !(Stack.func_77973_b() instanceof ItemPotion));
		}
		
		@Override
		public void func_75218_e()
		{
			// Writes the basket NBT after the base slot-change handling, so each edit persists on
			// the item.
			super.func_75218_e();
			Container.writeToNBT();
		}
	}
}
