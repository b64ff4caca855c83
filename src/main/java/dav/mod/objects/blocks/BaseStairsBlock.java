/*
 * A stairs block that only forwards the base state and properties to BlockStairs, with no behavior
 * of its own.
 */
package dav.mod.objects.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.state.IBlockState;

public class BaseStairsBlock extends BlockStairs
{
	public BaseStairsBlock(IBlockState State, Block.Properties Prop)
	{
		super(State, Prop);
	}
}
