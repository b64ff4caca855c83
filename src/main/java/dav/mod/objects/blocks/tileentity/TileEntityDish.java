/*
 * Keeps one food stack and a rotation byte for a dish block, saves both to NBT and sends them to
 * clients. The client's onDataPacket passes the received tag back through the same read method, so
 * saved and synced data share one format. The nested renderer draws the stored stack lying on the
 * block, turned by the rotation byte in quarter turns.
 */
package dav.mod.objects.blocks.tileentity;

import dav.mod.init.TileEntityInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Dish tile entity that holds a food item
 */
public class TileEntityDish extends TileEntity {

	private ItemStack food;
	private byte orientation;

	public TileEntityDish() {
		super(TileEntityInit.DISH);
		this.food = ItemStack.field_190927_a;
		this.orientation = 0;
	}

	@Override
	public void func_145839_a(NBTTagCompound nbt) {
		super.func_145839_a(nbt);
		// A missing key means an empty dish, so food is reset instead of keeping the earlier
		// stack. This matters when a client packet arrives after the food was taken off.
		if (nbt.func_74764_b("StackOn")) {
			this.food = ItemStack.func_199557_a(nbt.func_74775_l("StackOn"));
		}
		else {
			this.food = ItemStack.field_190927_a;
		}
		this.orientation = nbt.func_74771_c("Oriented");
	}

	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
		super.func_189515_b(nbt);
		// Empty food writes no key, which the read side treats as an empty dish.
		if (!this.food.func_190926_b()) {
			NBTTagCompound stack = this.food.serializeNBT();
			nbt.func_74782_a("StackOn", stack);
		}

		nbt.func_74774_a("Oriented", this.orientation);

		return nbt;
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		// Built by running the save method on a fresh compound, so it carries the same food and
		// orientation keys.
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public SPacketUpdateTileEntity func_189518_D_() {
		// The packet holds the tile's position, the value 0 and the full saved data, which
		// onDataPacket reads back.
		return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity packet) {
		this.func_145839_a(packet.func_148857_g());
	}

	/**
	 * Set the food ItemStack in the dish
	 */
	public void setFood(ItemStack food) {
		// New food resets orientation to 0, so a caller wanting another rotation must call
		// setOrientation after this.
		this.food = food;
		this.orientation = 0;
	}

	/**
	 * Set the orientation of the item when it will rendered
	 * 
	 * @param orientation
	 */
	public void setOrientation(byte orientation) {
		this.orientation = orientation; 
	}

	/**
	 * Get the food
	 * @return food
	 */
	public ItemStack getFood() {
		return this.food;
	}

	/**
	 * Get the orientation
	 * @return orientation
	 */
	public byte getOrientation() {
		return this.orientation;
	}

	/**
	 * Renderer of the tile entity
	 */
	public static class TileEntityDishRenderer extends TileEntityRenderer<TileEntityDish> {

		@Override
		public void func_199341_a(TileEntityDish te, double posX, double posY, double posZ, float partialTicks, int destroyStage) {
			ItemStack food = te.getFood();
			// An empty dish draws nothing.
			if (!food.func_190926_b()) {
				this.renderFood(this.func_178459_a(), (float)posX, (float)posY, (float)posZ, food, te.getOrientation());
			}
		}

		private void renderFood(World worldIn, float posX, float posY, float posZ, ItemStack foodIn, byte orientation) {
			GlStateManager.func_179094_E();
			GlStateManager.func_179140_f();
			// Moves to the block's centre and 0.0625 above its base, tips the item 90 degrees
			// about X to lie flat, then turns it by orientation quarter turns (orientation 2 gives
			// 180 degrees) before halving its size.
			GlStateManager.func_179109_b(posX + 0.5F, posY + 0.0625F, posZ + 0.5F);
			GlStateManager.func_179114_b(90.0F, 1.0F, 0.0F, 0.0F);
			GlStateManager.func_179114_b(orientation * 90.0F, 0.0F, 0.0F, 1.0F);
			GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F);
			// The state saved here and the matrix pushed above are restored at the end in reverse
			// order, so the changes do not carry into later rendering.
			GlStateManager.func_179123_a();
			RenderHelper.func_74519_b();
			Minecraft.func_71410_x().func_175599_af().func_181564_a(foodIn, ItemCameraTransforms.TransformType.FIXED);
			RenderHelper.func_74518_a();
			GlStateManager.func_179099_b();
			GlStateManager.func_179145_e();
			GlStateManager.func_179121_F();
		}
	}
}
