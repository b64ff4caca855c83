/*
 * Stores one food stack and a byte orientation for a dish block, saves both to NBT under "StackOn"
 * and "Oriented", and ships the same tag to clients. The update tag is built by writing into an
 * empty tag, the update packet carries that tag, and a received packet is loaded through the same
 * read method, so save and sync share one format.
 */
package dav.mod.objects.block.tileentity;

import dav.mod.init.TileEntityInit;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;

public class DishTileEntity extends TileEntity {

    private ItemStack Food = ItemStack.field_190927_a;
    private byte Orientation;

    public DishTileEntity() {
        super(TileEntityInit.DISH);
        Orientation = 0;
    }

    public void func_145839_a(CompoundNBT Nbt) {
        super.func_145839_a(Nbt);
        if(Nbt.func_74764_b("StackOn")) {
            // When the key is absent, the food is reset to empty, so a tag saved with an empty
            // stack reads back as empty rather than keeping old food.
            Food = ItemStack.func_199557_a(Nbt.func_74775_l("StackOn"));
        }else {
            Food = ItemStack.field_190927_a;
        }
        Orientation = Nbt.func_74771_c("Oriented");
    }

    public CompoundNBT func_189515_b(CompoundNBT Nbt) {
        super.func_189515_b(Nbt);
        // An empty stack writes no "StackOn" key at all, which is the case the read method handles
        // by clearing the food.
        if(!Food.func_190926_b()) {
            CompoundNBT Stack = Food.serializeNBT();
            Nbt.func_218657_a("StackOn", Stack);
        }
        Nbt.func_74774_a("Oriented", Orientation);
        return Nbt;
    }

    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        // Builds the packet from this block's position and the full update tag, so every field
        // written above is sent.
        return new SUpdateTileEntityPacket(field_174879_c, 0 , this.func_189517_E_());
    }

    public void onDataPacket(NetworkManager Net, SUpdateTileEntityPacket Pkt) {
        func_145839_a(Pkt.func_148857_g());
    }

    public void setFood(ItemStack Food) {
        this.Food = Food;
        // Placing new food always resets the orientation to 0, so callers must set the orientation
        // after setFood.
        Orientation = 0;
    }

    public void setOrientation(byte Orientation) {
        this.Orientation = Orientation;
    }

    public ItemStack getFood() {
        return Food;
    }

    public byte getOrientation() {
        return Orientation;
    }
}
