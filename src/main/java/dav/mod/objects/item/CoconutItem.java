/*
 * Throws a coconut as a projectile, either from a player's hand or from a dispenser. On use, the
 * held stack loses one coconut unless the player is in creative mode, and a throw sound plays on
 * both client and server. Only the server world spawns the CoconutEntity, which carries the stack
 * and is launched along the player's look direction. The nested dispenser behavior builds the same
 * entity at the dispenser's position instead.
 */
package dav.mod.objects.item;

import dav.mod.entity.CoconutEntity;

import net.minecraft.dispenser.IPosition;
import net.minecraft.dispenser.ProjectileDispenseBehavior;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.world.World;

public class CoconutItem extends Item
{
	public CoconutItem(Properties Prop) 
	{
		super(Prop);
	}
	
	public ActionResult<ItemStack> func_77659_a(World WorldIn, PlayerEntity PlayerIn, Hand HandIn)
	{
		ItemStack Stack = PlayerIn.func_184586_b(HandIn);
		// Creative players keep their stack, and everyone else spends one coconut per throw.
		if(!PlayerIn.field_71075_bZ.field_75098_d)
		{
			Stack.func_190918_g(1);
		}
		
		// The pitch is 0.4 divided by a random value between 0.8 and 1.2, so it falls between
		// about 0.33 and 0.5.
		WorldIn.func_184148_a(null, PlayerIn.field_70165_t, PlayerIn.field_70163_u,
				PlayerIn.field_70161_v, SoundEvents.field_187797_fA, SoundCategory.NEUTRAL,
				0.5F, 0.4F / (WorldIn.field_73012_v.nextFloat() * 0.4F + 0.8F));
		
		// The entity is only created when the world is not the client copy, so each throw spawns
		// exactly one coconut.
		if(!WorldIn.field_72995_K) 
		{
			CoconutEntity Coconut = new CoconutEntity(WorldIn, PlayerIn);
			Coconut.func_213884_b(Stack);
			// The coconut is aimed with the player's pitch and yaw, with no extra pitch offset, at
			// speed 1.5 and inaccuracy 1.0.
			Coconut.func_184538_a(PlayerIn, PlayerIn.field_70125_A, PlayerIn.field_70177_z, 0.0F, 1.5F, 1.0F);
			WorldIn.func_217376_c(Coconut);
		}
		
		return new ActionResult<ItemStack>(ActionResultType.SUCCESS, Stack);
	}
	
	public static class CoconutProjectile extends ProjectileDispenseBehavior
	{
		@Override
		protected IProjectile func_82499_a(World WorldIn, IPosition Pos, ItemStack StackIn)
		{
			// The Util call hands the new entity to the lambda before returning it, so the
			// dispensed coconut carries the dispensed stack.
			return (IProjectile) Util.func_200696_a(new CoconutEntity(WorldIn,
					Pos.func_82615_a(), Pos.func_82617_b(), Pos.func_82616_c()),
					(coconutEntity) -> {
						coconutEntity.func_213884_b(StackIn);
						});
		}
	}
}
