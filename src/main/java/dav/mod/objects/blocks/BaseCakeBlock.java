/*
 * A cake block based on BlockCake whose food value per bite comes from the constructor.
 * func_196250_a routes every click to eatCake. If func_71043_e(false) allows it, eatCake records a
 * stat, adds Nutrition and Nutrition / 20 to the player's food stats, then advances the bite
 * property or removes the block.
 */
package dav.mod.objects.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCake;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BaseCakeBlock extends BlockCake
{
	private final int Nutrition;
	
	public BaseCakeBlock(Block.Properties Prop, int Nutr)
	{
		super(Prop);
		
		Nutrition = Nutr;
	}
	
	@Override
	public boolean func_196250_a(IBlockState State, World WorldIn, BlockPos Pos, EntityPlayer Player, EnumHand Hand, EnumFacing Side, float HitX, float HitY, float HitZ)
	{
		if (!WorldIn.field_72995_K)
		{
			return this.eatCake(WorldIn, Pos, State, Player);
	     }
	   else
	   {
		   ItemStack Stack = Player.func_184586_b(Hand);
	       // When field_72995_K is true, an empty held stack also makes the result true, even if
	       // eatCake refused.
	       return this.eatCake(WorldIn, Pos, State, Player) || Stack.func_190926_b();
	   }
	}
	
	private boolean eatCake(World WorldIn, BlockPos Pos, IBlockState State, EntityPlayer Player)
	{
		if (!Player.func_71043_e(false))
	    {
	    	return false;
	    }
	    else
	    {
	    	Player.func_195066_a(StatList.field_188076_J);
	    	// Example: Nutrition 4 gives 4 and 0.2; dividing by 20f keeps small values from
	    	// truncating to 0.
	    	Player.func_71024_bL().func_75122_a(this.Nutrition, this.Nutrition / 20f);
	    	int j = State.func_177229_b(field_176589_a);

	        // Values 0 to 5 step up by one, and a bite taken at 6 removes the block instead.
	        if (j < 6)
	        {
	        	WorldIn.func_180501_a(Pos, State.func_206870_a(field_176589_a, j + 1), 3);
	        }
	        else
	        {
	           WorldIn.func_175698_g(Pos);
	        }

	        return true;
	    }
	}
}
