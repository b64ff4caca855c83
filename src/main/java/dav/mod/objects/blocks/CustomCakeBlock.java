/*
 * A cake block whose food value per use is set for each instance. Each constructed block adds
 * itself to the shared BlockInit.BLOCKS list and a matching ItemBlock to ItemInit.ITEMS, so each
 * instance must be built only once. Clicks act on the server only and step the bite property until
 * the block is removed.
 */
package dav.mod.objects.blocks;

import dav.mod.LotsOfFoodRev;
import dav.mod.init.BlockInit;
import dav.mod.init.ItemInit;
import dav.mod.util.interfaces.IHasModel;

import net.minecraft.block.BlockCake;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CustomCakeBlock extends BlockCake implements IHasModel
{
	private final byte Nutrition;
	
	public CustomCakeBlock(String Name, byte Nutr)
	{
		this.func_149663_c(Name);
		this.setRegistryName(Name);
		this.func_149711_c(0.5F);
		this.func_149672_a(SoundType.field_185854_g);
		this.func_149647_a(LotsOfFoodRev.Tabs.DESSERTS_TAB);		
		this.Nutrition = Nutr;
		BlockInit.BLOCKS.add(this);
		ItemInit.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}

	private void eatCake(World WorldIn, BlockPos Pos, IBlockState State, EntityPlayer Player)
	{
		if (Player.func_71043_e(false))
		{
			Player.func_71029_a(StatList.field_188076_J);
			// Saturation is Nutrition / 20, so a Nutrition of 4 gives 4 food and 0.2 saturation.
			// The byte field caps Nutrition at 127.
			Player.func_71024_bL().func_75122_a(this.Nutrition, (float)this.Nutrition / 20);
			int Bites = State.func_177229_b(field_176589_a);

			// Bites run 0 to 6. Each use below 6 advances one step and a use at 6 removes the
			// block, so a fresh cake lasts seven uses.
			if (Bites < 6)
			{
				WorldIn.func_180501_a(Pos, State.func_177226_a(field_176589_a, Bites + 1), 3);
			}
			else
			{
				WorldIn.func_175698_g(Pos);
			}
		}
	}

	public boolean func_180639_a(World WorldIn, BlockPos Pos, IBlockState State, EntityPlayer Player, EnumHand Hand, EnumFacing Facing, float hitX, float hitY, float hitZ)
	{
		if (!WorldIn.field_72995_K)
		{
			this.eatCake(WorldIn, Pos, State, Player);
		}

		// Returns true on both sides, whether or not eatCake passed its check.
		return true;
	}

	@Override
	public void registerModels()
	{
		LotsOfFoodRev.proxy.registerModel(Item.func_150898_a(this), 0);
	}

}
