/*
 * A nine-slot inventory whose contents live in an item stack's NBT under "PicnicInv". The
 * constructor loads from an existing tag, or attaches a new tag holding an empty list. readFromNBT
 * and writeToNBT convert between the list and slot entries that carry a "Slot" index. Only items
 * used by eating, or by drinking when they are not potions, are valid for its slots.
 */
package dav.mod.objects.items.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemPotion;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

public class InventoryPicnic implements IInventory
{
	/**
	 * Fixed size of 9; every slot starts as the shared empty stack.
	 */
	private final NonNullList<ItemStack> Inventory = NonNullList.func_191197_a(9, ItemStack.field_190927_a);
	
	public InventoryPicnic(ItemStack Stack)
	{
		// A stack without a tag gets one holding an empty list, so later reads and writes find the
		// key.
		if(!Stack.func_77942_o())
		{
			NBTTagCompound Nbt=new NBTTagCompound();
			writeToNBT(Nbt);
			Stack.func_77982_d(Nbt);
		}else readFromNBT(Stack.func_77978_p());
	}
	
	@Override
	public ITextComponent func_200200_C_()
	{
		return new TextComponentTranslation("lotsoffoodrev.picnic");
	}
	
	public void readFromNBT(NBTTagCompound Nbt)
	{
		// Clears the slots before the null check, so a null tag yields an empty inventory.
		for(int i = 0; i < 9; ++i)
		{
			this.Inventory.set(i, ItemStack.field_190927_a);
		}
		if(Nbt == null) return;
		// Type 10 is the NBT compound tag type; entries of other types are not returned in the
		// list.
		NBTTagList List = Nbt.func_150295_c("PicnicInv", 10);
		if(List != null)
		{
			for(int i = 0; i < List.size(); ++i)
			{
				NBTTagCompound Tag = List.func_150305_b(i);
				int Slot = Tag.func_74762_e("Slot");

				// Entries whose Slot is outside 0 to 8 are skipped.
				if(Slot >= 0 && Slot < 9)
				{
					this.func_70299_a(Slot, ItemStack.func_199557_a(Tag));
				}
			}
		}
	}
	
	public void writeToNBT(NBTTagCompound Nbt)
	{
		NBTTagList List = new NBTTagList();
		for(int i = 0; i < 9; ++i)
		{
			ItemStack StackInSlot = this.func_70301_a(i);
			// Empty slots, including a stack whose count was taken down to zero, are left out of
			// the list.
			if(!StackInSlot.func_190926_b())
			{
				NBTTagCompound Tag = StackInSlot.serializeNBT();
				Tag.func_74768_a("Slot", i);
				List.add(Tag);
			}
		}
		// Replaces any existing "PicnicInv" list; other keys in the tag are kept.
		Nbt.func_74782_a("PicnicInv", List);
	}
	
	@Override
	public boolean func_145818_k_()
	{
		return false;
	}

	@Override
	public ITextComponent func_200201_e()
	{
		return this.func_200200_C_();
	}

	@Override
	public int func_70302_i_()
	{
		return 9;
	}

	@Override
	public boolean func_191420_l()
	{
		boolean Empty = true;
		for(ItemStack Stack : Inventory)
		{
			// Uses the same emptiness test as writeToNBT; only a non-empty stack counts as contents.
			if(!Stack.func_190926_b()) Empty = false;
		}
		return Empty;
	}

	@Override
	public ItemStack func_70301_a(int Index)
	{
		// Indices at or above 9 return the empty stack. Negative indices still reach the list's
		// get.
		return Index >= this.func_70302_i_() ? ItemStack.field_190927_a : this.Inventory.get(Index);
	}

	@Override
	public ItemStack func_70298_a(int Index, int Count)
	{
		return ItemStackHelper.func_188382_a(this.Inventory, Index, Count);
	}

	@Override
	public ItemStack func_70304_b(int Index)
	{
		return ItemStackHelper.func_188383_a(this.Inventory, Index);
	}

	@Override
	public void func_70299_a(int Index, ItemStack Stack)
	{
		this.Inventory.set(Index, Stack);
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70296_d()
	{
		
	}

	@Override
	public boolean func_70300_a(EntityPlayer Player)
	{
		return true;
	}

	@Override
	public void func_174889_b(EntityPlayer Player){}

	@Override
	public void func_174886_c(EntityPlayer Player){}

	@Override
	public boolean func_94041_b(int Index, ItemStack Stack)
	{
		// Accepts stacks that are eaten, and stacks that are drunk unless the item is an
		// ItemPotion.
		return Stack.func_77975_n() == EnumAction.EAT || (Stack.func_77975_n() == EnumAction.DRINK && !(Stack.func_77973_b() instanceof ItemPotion));
	}

	@Override
	public int func_174887_a_(int Id)
	{
		return 0;
	}

	@Override
	public void func_174885_b(int Id, int Value){}

	@Override
	public int func_174890_g()
	{
		return 0;
	}
	
	@Override
	public void func_174888_l()
	{
		this.Inventory.clear();
	}
}
