/*
 * Makes a sapling that may only be placed where a sand block is at the position given by
 * func_177977_b. The placement check reads the state there and passes it to the ground test, which
 * accepts SandBlock or any subclass.
 */
package dav.mod.objects.block.sapling;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SandBlock;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.trees.Tree;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

public class PalmSaplingBlock extends SaplingBlock {

    public PalmSaplingBlock(Tree Tree, Block.Properties Prop) {
        super(Tree, Prop);
    }

    public boolean func_196260_a(final BlockState State, final IWorldReader WorldIn, final BlockPos Pos) {
        // Both the state and the position passed on come from Pos.func_177977_b(), so the ground
        // test sees that neighbour, not the sapling's own state.
        return func_200014_a_(WorldIn.func_180495_p(Pos.func_177977_b()), WorldIn, Pos.func_177977_b());
    }

    protected boolean func_200014_a_(final BlockState State, final IBlockReader WorldIn, final BlockPos Pos) {
        return State.func_177230_c() instanceof SandBlock;
    }
}
