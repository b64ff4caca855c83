/*
 * Holds the ice cream machine's item slots as a fixed list of 70 stacks exposed through the
 * inventory interface. Slots are saved as a tag list whose entries record their slot byte, and
 * loading puts each entry back by that byte. Only the first 35 slots accept items and are written
 * on save. DrinkRecipe.consumeIngredients draws from those same 35. A player may use the machine
 * only while the world still holds this tile at its position and the player is near its block
 * centre.
 */
package dav.mod.objects.blocks.tileentity;

import dav.mod.init.TileEntityInit;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

/**
 * It is the inventory of the ice cream machine,
 * the one that stores the items that are the source of the ingredients.
 */
public class TileEntityIceCreamMachine extends TileEntity implements IInventory {

	private final List<ItemStack> inventory;
	/**
	 * Null means no custom name, which func_145818_k_ reports.
	 */
	private ITextComponent customName = null;

	public TileEntityIceCreamMachine() {
		super(TileEntityInit.ICE_CREAM_MACHINE);
		this.inventory = NonNullList.func_191197_a(70, ItemStack.field_190927_a);
	}

	@Override
	public ITextComponent func_200200_C_() {
		// The name is built from the tile entity type's registry name, not from customName.
		return new TextComponentString(TileEntityInit.ICE_CREAM_MACHINE.getRegistryName().toString());
	}

	@Override
	public boolean func_145818_k_() {
		return this.customName != null;
	}

	@Override
	public ITextComponent func_200201_e() {
		return this.customName;
	}

	/**
	 * Set a custom name to the TileEntity
	 *
	 * @param name The name
	 */
	public void setCustomName(ITextComponent name) {
		this.customName = name;
	}

	@Override
	public int func_70302_i_() {
		return 70;
	}

	@Override
	public boolean func_191420_l() {
		for (ItemStack stackIn : this.inventory) {
			if (!stackIn.func_190926_b()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		// Indexes at or past 70 give the empty stack instead of reading the list.
		return (index>=this.func_70302_i_()) ? ItemStack.field_190927_a : this.inventory.get(index);
	}

	@Override
	public ItemStack func_70298_a(int index, int count) {
		ItemStack stack = ItemStackHelper.func_188382_a(this.inventory, index, count);
		// The extra call runs only when a non-empty stack was actually taken.
		if (!stack.func_190926_b()) {
			this.func_70296_d();
		}
		return stack;
	}

	@Override
	public ItemStack func_70304_b(int index) {
		return ItemStackHelper.func_188383_a(this.inventory, index);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// Writes outside the list's range are ignored.
		if (index>=0 && index<this.inventory.size()) {
			this.inventory.set(index, stack);
		}
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer playerIn) {
		// Refuses use once this tile is no longer the one at its position, such as after the block
		// was replaced.
		if (this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
			return false;
		}

		// The limit of 64 is compared against a squared distance from the block centre, which
		// makes a radius of 8 blocks.
		return playerIn.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D,
				this.field_174879_c.func_177956_o() + 0.5D,
				this.field_174879_c.func_177952_p() + 0.5D) <= 64D;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);

		// Entries whose slot byte falls outside 0 to 69 are skipped, and slots missing from the
		// list keep their current stacks.
		NBTTagList list = nbt.func_150295_c("Inventory", 10);
		for (int i=0; i<list.size(); i++) {
			NBTTagCompound tag = list.func_150305_b(i);
			byte slot = tag.func_74771_c("Slot");
			if (slot>=0 && slot<this.inventory.size()) {
				this.inventory.set(slot, ItemStack.func_199557_a(tag));
			}
		}
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		NBTTagList list = new NBTTagList();
		// Writes slots 0 to 34 only, each tagged with its index so reading can place it back.
		for (int i=0; i<35; i++) {
			ItemStack stack = this.inventory.get(i);
			if (stack != null) {
				NBTTagCompound tag = stack.serializeNBT();
				tag.func_74774_a("Slot", (byte)i);
				list.add(tag);
			}
		}
		nbt.func_74782_a("Inventory", list);

		return nbt;
	}

	@Override
	public void func_174889_b(EntityPlayer player) {}

	@Override
	public void func_174886_c(EntityPlayer player) {}

	@Override
	public boolean func_94041_b(int index, ItemStack stack) {
		// Only slots below 35 accept items, the same range that the save loop and
		// consumeIngredients use.
		return index<35;
	}

	@Override
	public int func_174887_a_(int id) {
		return 0;
	}

	@Override
	public void func_174885_b(int id, int value) {}

	@Override
	public int func_174890_g() {
		return 0;
	}

	@Override
	public void func_174888_l() {
		// Empties every slot through the list's own clear.
		this.inventory.clear();
	}
}
