/*
 * Adds a head-slot armor item that draws a custom chef hat instead of the standard armor model.
 * Its material gives zero defense, zero toughness and zero enchantability. getArmorModel always
 * returns one static CheffHatModel, whatever the entity or stack. That model's render call copies
 * the head's yaw and pitch onto its two boxes, drops them while the entity crouches, and draws
 * both.
 */
package dav.mod.objects.item.armor;

import com.mojang.blaze3d.platform.GlStateManager;

import dav.mod.LotsOfFoodRev;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvents;

public class CheffHat extends ArmorItem
{
	/**
	 * The material gives zero protection in every slot and zero toughness, so wearing the hat adds
	 * no defense.
	 */
	private static final IArmorMaterial MATERIAL = new ArmorMaterialBuilder(LotsOfFoodRev.getPath("cheff").toString(), -1, new int[]{0, 0, 0, 0}, 0,
			SoundEvents.field_187728_s, 0.0F, null);
	
	public CheffHat(Item.Properties Prop) 
	{
		super(MATERIAL, EquipmentSlotType.HEAD, Prop);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <A extends BipedModel<?>> A getArmorModel(LivingEntity Entity, ItemStack Stack, EquipmentSlotType Slot,
			A Model)
	{
		// The unchecked cast is needed because the shared instance is typed for LivingEntity while
		// the caller expects A.
		return (A)CheffHatModel.getInstance();
	}
	
	public static class CheffHatModel<T extends LivingEntity> extends BipedModel<T>
	{
		private RendererModel ModelA;
		private RendererModel ModelB;
		
		/**
		 * This single instance is shared by every wearer, so its box state carries over from one
		 * render to the next.
		 */
		private static CheffHatModel<LivingEntity> Instance = new CheffHatModel<>();
		
		public CheffHatModel() 
		{
			this.field_78090_t = 64;
			this.field_78089_u = 32;
			
			// The lower box is 8 by 6 by 8 and spans -14 to -8 on Y. The upper box, 10 by 4 by 10,
			// spans -18 to -14 and sits directly on top of it, one unit wider on each side.
			this.ModelA = new RendererModel(this, 0, 0);
			this.ModelA.func_78789_a(-4.0F, -14.0F, -4.0F, 8, 6, 8);
			this.ModelA.func_78793_a(0.0F, 0.0F, 0.0F);
			this.ModelA.func_78784_a(64, 32);
			this.ModelA.field_78809_i = true;
			setRotation(this.ModelA, 0.0F, 0.0F, 0.0F);
			
			this.ModelB = new RendererModel(this, 0, 16);
			this.ModelB.func_78789_a(-5.0F, -18.0F, -5.0F, 10, 4, 10);
			this.ModelB.func_78793_a(0.0F, 0.0F, 0.0F);
			this.ModelB.func_78784_a(64, 32);
			this.ModelB.field_78809_i = true;
			setRotation(this.ModelB, 0.0F, 0.0F, 0.0F);
		}
		
		@Override
		public void func_78088_a(T EntityIn, float LimbSwing, float LimbSwingAmount, float AgeInTicks, float NetHeadYaw,
				float HeadPitch, float Scale)
		{
			// Dividing by 180/π turns degrees into radians, so a 90 degree yaw becomes about
			// 1.571.
			this.ModelA.field_78796_g = NetHeadYaw / (180F / (float)Math.PI);
			this.ModelB.field_78796_g = NetHeadYaw / (180F / (float)Math.PI);
			this.ModelA.field_78795_f = HeadPitch / (180F / (float)Math.PI);
			this.ModelB.field_78795_f = HeadPitch / (180F / (float)Math.PI);
			// While crouching, both boxes move down one unit and the GL matrix is shifted by 0.2
			// on Y before drawing.
			if(EntityIn.func_213287_bg())
			{
				this.ModelA.field_78797_d = 1.0F;
				this.ModelB.field_78797_d = 1.0F;
				GlStateManager.translatef(0.0F, 0.2F, 0.0F);
			}
			else 
			{
				// The offset must be reset here because the shared model keeps the crouch value
				// from its last render.
				this.ModelA.field_78797_d = 0.0F;
				this.ModelB.field_78797_d = 0.0F;
			}
			
			this.ModelA.func_78791_b(Scale);
			this.ModelB.func_78791_b(Scale);
		}
		
		private static void setRotation(RendererModel Model, float X, float Y, float Z)
		{
			Model.field_78795_f = X;
			Model.field_78796_g = Y;
			Model.field_78808_h = Z;
		}
		
		public static CheffHatModel<LivingEntity> getInstance()
		{
			return Instance;
		}
	}

}
