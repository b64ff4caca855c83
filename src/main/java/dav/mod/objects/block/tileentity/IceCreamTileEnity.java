/*
 * Backs an ice cream machine with a 70-slot ItemStackHandler and exposes it both as a modifiable
 * item handler and as a named menu provider that opens an IceCreamContainer on this entity. Every
 * handler call is passed straight to the inner handler. Saving writes slots 0 to 34 as a
 * "MachineInv" list of compound tags, each carrying a "Slot" byte, and loading puts each entry
 * back into its slot. A player may use it only while this entity is still the one at its position
 * and they are within the distance check.
 */
package dav.mod.objects.block.tileentity;

import dav.mod.init.TileEntityInit;
import dav.mod.objects.block.tileentity.container.IceCreamContainer;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class IceCreamTileEnity extends TileEntity implements IItemHandlerModifiable, INamedContainerProvider {

    private final ItemStackHandler Inv = new ItemStackHandler(70);
    @Nullable
    private ITextComponent Name;

    public IceCreamTileEnity() {
        super(TileEntityInit.ICE_CREAM_MACHINE);
    }


    public ITextComponent getName() {
        // Without a custom name, the title is a translation component keyed by the tile entity
        // type's registry name string.
        return Name != null ? Name : new TranslationTextComponent(TileEntityInit.ICE_CREAM_MACHINE.getRegistryName().toString());
    }

    public void setName(ITextComponent Text) {
        Name = Text;
    }

    @Override
    public void func_145839_a(CompoundNBT Nbt) {
        super.func_145839_a(Nbt);
        // Reads the list as compound tags (NBT type 10); entries whose "Slot" falls outside 0 to
        // getSlots()-1 are skipped rather than throwing.
        ListNBT List = Nbt.func_150295_c("MachineInv", 10);
        for(int i = 0; i < List.size(); i++) {
            CompoundNBT Tag = List.func_150305_b(i);
            byte Slot = Tag.func_74771_c("Slot");
            if(Slot >= 0 && Slot < Inv.getSlots()) {
                Inv.setStackInSlot(Slot, ItemStack.func_199557_a(Tag));
            }
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT Nbt) {
        super.func_189515_b(Nbt);
        ListNBT List = new ListNBT();
        // Only slots 0 to 34 are written, the same range that DrinkRecipe.consumeIngredients
        // scans.
        for(int i = 0; i < 35; i++) {
            ItemStack Stack = Inv.getStackInSlot(i);
            if(Stack != null) {
                CompoundNBT Tag = Stack.serializeNBT();
                Tag.func_74774_a("Slot", (byte) i);
                List.add(Tag);
            }
        }
        Nbt.func_218657_a("MachineInv", List);
        return Nbt;
    }

    @Override
    public int getSlots() {
        return Inv.getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int Slot) {
        return Inv.getStackInSlot(Slot);
    }

    @Override
    public ItemStack insertItem(int Slot, ItemStack Stack, boolean Simulate) {
        return Inv.insertItem(Slot, Stack, Simulate);
    }

    @Override
    public ItemStack extractItem(int Slot, int Amount, boolean Simulate) {
        return Inv.extractItem(Slot, Amount, Simulate);
    }

    @Override
    public int getSlotLimit(int Slot) {
        return Inv.getSlotLimit(Slot);
    }

    @Override
    public boolean isItemValid(int Slot, ItemStack Stack) {
        return Inv.isItemValid(Slot, Stack);
    }

    @Override
    public Container createMenu(int Id, PlayerInventory PlayerInv, PlayerEntity PlayerIn) {
        return new IceCreamContainer(Id, PlayerInv, this);
    }

    public ITextComponent func_145748_c_() {
        return this.getName();
    }

    @Override
    public void setStackInSlot(int Slot, ItemStack Stack) {
        Inv.setStackInSlot(Slot, Stack);
    }

    public boolean isUsableByPlayer(PlayerEntity PlayerIn) {
        // Usage stops once the world holds a different tile entity, or none, at this position.
        if(field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return false;
        }else {
            // Distance is measured to the block centre, each coordinate plus 0.5, and usage is
            // allowed up to and including 64.0.
            return !(PlayerIn.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D,
                      this.field_174879_c.func_177956_o() + 0.5D,
                      this.field_174879_c.func_177952_p() + 0.5D) > 64.0D);
        }
    }
}
