/*
 * A throwable coconut entity built on EntityThrowable with the COCONUT entity type. On a hit,
 * func_70184_a deals 2.0 damage to any entity in the RayTraceResult. Then, when field_72995_K is
 * false, it drops an item entity holding two OPEN_COCONUT, sends status byte 3 to the world and
 * calls func_70106_y. func_70103_a reacts to that same byte 3 by spawning eight particles, so the
 * two methods must agree on the value. The nested factory supplies a RenderSprite that draws the
 * entity with the COCONUT item.
 */
package dav.mod.entity;

import dav.mod.init.EntityInit;
import dav.mod.init.ItemInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.init.Particles;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class EntityCoconut extends EntityThrowable 
{
	public EntityCoconut(World WorldIn) 
	{
		super(EntityInit.COCONUT, WorldIn);
	}
	
	public EntityCoconut(World WorldIn, EntityLivingBase ThrowerIn) 
	{
		super(EntityInit.COCONUT, ThrowerIn, WorldIn);
	}
	
	public EntityCoconut(World WorldIn, double PosX, double PosY, double PosZ) 
	{
		super(EntityInit.COCONUT, PosX, PosY, PosZ, WorldIn);
	}
	
	@OnlyIn(Dist.CLIENT)
    public void func_70103_a(byte Id) 
	{
        // Only byte 3 is handled here; any other id does nothing, and the superclass version is
        // not called.
        if (Id == 3) 
        {
            for (int index = 0; index < 8; ++index) 
            {
                // All eight particles start at the entity's current position with zero velocity,
                // so they appear at one point.
                this.field_70170_p.func_195594_a(Particles.field_197593_D, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
            }
        }
    }
	
	@Override
	protected void func_70184_a(RayTraceResult Result) 
	{
		// Damage is dealt before the field_72995_K check, so it runs whatever that flag is; a hit
		// with no entity skips straight to the drop.
		if (Result.field_72308_g != null) 
			Result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.func_85052_h()), 2.0F);
	
        if (!this.field_70170_p.field_72995_K) 
        {
        	// The drop is a single item entity carrying a stack of two, not two separate entities.
        	EntityItem ItemIn = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(ItemInit.OPEN_COCONUT, 2));
        	ItemIn.func_174869_p();
        	ItemIn.func_70080_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0, 0);
        	this.field_70170_p.func_72838_d(ItemIn);
            this.field_70170_p.func_72960_a(this, (byte)3);
            this.func_70106_y();
        }
    }
	
	public static class EntityCoconutFactory implements IRenderFactory<EntityCoconut> 
	{
		@Override
		public Render<? super EntityCoconut> createRenderFor(RenderManager Manager) 
		{
			return new RenderSprite(Manager, ItemInit.COCONUT, Minecraft.func_71410_x().func_175599_af());
		}
	}
}
