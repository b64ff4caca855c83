/*
 * Stairs block that passes its base-state supplier and properties straight through to StairsBlock.
 */
package dav.mod.objects.block;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.block.StairsBlock;

public class BaseStairsBlock extends StairsBlock
{
	public BaseStairsBlock(Supplier<BlockState> State, Properties Prop) {
		super(State, Prop);
	}
}
