/*
 * An armor item that draws a custom two-box hat instead of the default biped armor model. Every
 * wearer shares one static model instance. getArmorModel stores the wearer's sneak flag on that
 * instance just before returning it, so the render pass reads the flag of whichever entity was
 * asked for last. Rendering copies the head yaw and pitch onto both boxes and lowers them while
 * sneaking.
 */
package dav.mod.objects.items.armor;

import dav.mod.LotsOfFoodRev;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.model.ModelBiped;
import net.minecraft.client.renderer.entity.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CheffHat extends ItemArmor
{
    /**
     * The material has a damage factor of -1, zero protection for all four slot indices, zero
     * enchantability and toughness, and no repair supplier.
     */
    private static final IArmorMaterial MATERIAL = new ArmorMaterialBuilder(LotsOfFoodRev.getPath("cheff").toString(), -1,
		new int[] {0, 0, 0, 0}, 0, SoundEvents.field_187728_s, 0.0F, null);
	public CheffHat(EntityEquipmentSlot Slot, Item.Properties Prop)
	{
		super(MATERIAL, Slot, Prop);
	}
	
	@OnlyIn(Dist.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase EntityLiving, ItemStack Stack, EntityEquipmentSlot Slot, ModelBiped Default)
	{
		// Hands the entity's func_70093_af flag to the shared model, which keeps it in
		// field_78117_n.
		return CheffHatModel.getInstance(EntityLiving.func_70093_af());
	}
	
	public static class CheffHatModel extends ModelBiped
	{
	    private ModelRenderer ModelA;
	    private ModelRenderer ModelB;
		/**
		 * A single shared instance, created when the class loads and reused for every entity.
		 */
		private static CheffHatModel Instance = new CheffHatModel();
		public CheffHatModel()
		{
			// Texture sheet dimensions of 64 by 32 for the boxes below.
			field_78090_t = 64;
			field_78089_u = 32;

		      // Lower box: 8 by 6 by 8, spanning y -14 to -8, with texture offset (0,0).
		      ModelA = new ModelRenderer(this, 0, 0);
		      ModelA.func_78789_a(-4F, -14F, -4F, 8, 6, 8);
		      ModelA.func_78793_a(0F, 0F, 0F);
		      ModelA.func_78784_a(64, 32);
		      ModelA.field_78809_i = true;
		      setRotation(ModelA, 0F, 0F, 0F);
		      // Upper box: 10 by 4 by 10, spanning y -18 to -14 so it sits directly on the lower
		      // box, with texture offset (0,16).
		      ModelB = new ModelRenderer(this, 0, 16);
		      ModelB.func_78789_a(-5F, -18F, -5F, 10, 4, 10);
		      ModelB.func_78793_a(0F, 0F, 0F);
		      ModelB.func_78784_a(64, 32);
		      ModelB.field_78809_i = true;
		      setRotation(ModelB, 0F, 0F, 0F);
		}

		@Override
		public void func_78088_a(Entity EntityIn, float LimbSwing, float LimbSwingAmount, float AgeInTicks, float NetHeadYaw, float HeadPitch, float Scale)
		{
			// Head angles are given in degrees; convert to radians
			ModelA.field_78796_g = ModelB.field_78796_g = NetHeadYaw / (180F / (float)Math.PI);
			ModelA.field_78795_f = ModelB.field_78795_f = HeadPitch / (180F / (float)Math.PI);
			// Both branches assign field_78797_d because the instance is shared, so a sneaking
			// entity's 1.0 would otherwise stay for the next non-sneaking one. Sneaking also adds
			// a 0.2 y translation to the GL state.
			if(field_78117_n)
		    {
				ModelA.field_78797_d = ModelB.field_78797_d = 1.0F;
		    	GlStateManager.func_179109_b(0.0F, 0.2F, 0.0F);
		    }
		    else 
		    {
		    	ModelA.field_78797_d = ModelB.field_78797_d = 0.0F;
		    }
		    // Both boxes use the same Scale, so the hat keeps its proportions.
		    ModelA.func_78791_b(Scale);
		    ModelB.func_78791_b(Scale);
		}
		
		private static void setRotation(ModelRenderer Model, float X, float Y, float Z)
		{
		    Model.field_78795_f = X;
		    Model.field_78796_g = Y;
		    Model.field_78808_h = Z;
		}

		/**
		 * Mutates the shared instance rather than making a new one; callers must render before
		 * another call changes the flag.
		 */
		public static CheffHatModel getInstance(boolean isSneaking)
		{
			Instance.field_78117_n = isSneaking;
			return Instance;
		}
	} 
}
