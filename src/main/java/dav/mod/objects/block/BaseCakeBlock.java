/*
 * Cake block that gives the player this block's own Nutrition per slice instead of the inherited
 * amount. The use handler delegates to tryEat, which adds food and saturation, advances the
 * inherited bite property field_176589_a, and removes the block after the last slice.
 */
package dav.mod.objects.block;

import net.minecraft.block.BlockState;
import net.minecraft.block.CakeBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class BaseCakeBlock extends CakeBlock
{
	private final int Nutrition;
	
	public BaseCakeBlock(Properties Setting, int Heal)
	{
		super(Setting);
		this.Nutrition = Heal;
	}

	@Override
	public boolean func_220051_a(BlockState State, World WorldIn, BlockPos Pos, PlayerEntity Player, Hand Hand, BlockRayTraceResult Hit) {
	      if (WorldIn.field_72995_K)
	      {
	         ItemStack Stack = Player.func_184586_b(Hand);
	         // On this side the use also counts as handled when the held stack is empty, even if
	         // tryEat ate nothing.
	         return this.tryEat(WorldIn, Pos, State, Player) || Stack.func_190926_b();
	      }
	      else
	      {
	         return this.tryEat(WorldIn, Pos, State, Player);
	      }
	}
	
	/**
	 * Eats one slice, restoring this cake's own nutrition value
	 */
	protected boolean tryEat(IWorld World, BlockPos Pos, BlockState State, PlayerEntity Player)
	{
		// When func_71043_e(false) fails, no stat, food or bite changes happen and the use is
		// reported as unhandled.
		if (!Player.func_71043_e(false))
  		{
  			return false;
  		}
  		else
  		{
   	        Player.func_195066_a(Stats.field_188076_J);
   	        // Saturation is the nutrition divided by 20; for example, Heal 4 gives 4 food and a
   	        // 0.2 saturation modifier.
   	        Player.func_71024_bL().func_75122_a(this.Nutrition, this.Nutrition / 20.0F);
   	        int Bites = State.func_177229_b(field_176589_a);
            // Bites counts up to 6: from 0, six eats raise it to 6 and the seventh removes the
            // block.
            if (Bites < 6)
            {
               World.func_180501_a(Pos, State.func_206870_a(field_176589_a, Bites + 1), 3);
            }
            else
            {
               World.func_217377_a(Pos, false);
            }

            return true;
  		}
	}
}
