/*
 * Tames a wolf at once when a player uses a dog cookie on it. The method returns true only for an
 * untamed wolf and a non-empty stack of the registered DOG_COOKIE, and one cookie is used up
 * outside creative mode. On the server it sets the owner, clears the wolf's path and attack
 * target, and makes it sit. It then sets its health to 20, sends entity event 7 and spawns heart
 * particles.
 */
package dav.mod.objects.item;

import dav.mod.init.ItemInit;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Hand;

public class DogCookie extends Item
{
	public DogCookie(Properties Prop) 
	{
		super(Prop);
	}
	
	@Override
	public boolean func_111207_a(ItemStack Stack, PlayerEntity PlayerIn, LivingEntity Target, Hand Hand)
	{
		if(Target instanceof WolfEntity)
		{
			WolfEntity WolfIn = (WolfEntity)Target;
			// Wolves that are already tamed, and any other item, fall through to the false return
			// with nothing consumed.
			if(!WolfIn.func_70909_n() && !Stack.func_190926_b() && Stack.func_77973_b() == ItemInit.DOG_COOKIE)
			{
				if(!PlayerIn.field_71075_bZ.field_75098_d)
				{
					Stack.func_190918_g(1);
				}
				
				if(!WolfIn.field_70170_p.field_72995_K) 
				{
					WolfIn.func_193101_c(PlayerIn);
					WolfIn.func_70661_as().func_75499_g();
					WolfIn.func_70624_b(null);
					// The sit controller is null-checked before use, so a wolf without one is
					// still tamed.
					if(WolfIn.func_70907_r() != null)
					{
						WolfIn.func_70907_r().func_75270_a(true);
					}
					WolfIn.func_70606_j(20.0F);
					WolfIn.field_70170_p.func_72960_a(WolfIn, (byte) 7);
					
					BasicParticleType Heart = ParticleTypes.field_197633_z;
					// Seven hearts are spawned with small Gaussian velocities. X and Z fall within
					// one body width on either side of the wolf, and Y runs from 0.5 to 0.5 plus
					// its height above its feet.
					for(int i = 0; i<7; ++i)
					{
						double X = WolfIn.field_70170_p.field_73012_v.nextGaussian() * 0.02D;
						double Y = WolfIn.field_70170_p.field_73012_v.nextGaussian() * 0.02D;
						double Z = WolfIn.field_70170_p.field_73012_v.nextGaussian() * 0.02D;
						WolfIn.field_70170_p.func_195594_a(Heart,
								WolfIn.field_70165_t + WolfIn.field_70170_p.field_73012_v.nextFloat() * WolfIn.func_213311_cf() * 2.0F - WolfIn.func_213311_cf(),
								WolfIn.field_70163_u + 0.5D + WolfIn.field_70170_p.field_73012_v.nextFloat() * WolfIn.func_213302_cg(),
								WolfIn.field_70161_v + WolfIn.field_70170_p.field_73012_v.nextFloat() * WolfIn.func_213311_cf() * 2.0F - WolfIn.func_213311_cf(),
								X, Y, Z);
					}
				}
				// True is returned on the client as well, so both sides agree that the interaction
				// was handled.
				return true;
			}
		}
		
		return false;
	}
}
