/*
 * Edible item that can also be planted. Right-clicking the top face of a block places the default
 * state of the bush given at construction on the air block above, if that state may stand there.
 * It also reports that state and the plains plant type through Forge's IPlantable, which soil
 * checks can consult.
 */
package dav.mod.objects.items.food;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.BlockBush;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

public class SeedFood extends CustomFood implements IPlantable {

    private final IBlockState Plant;

    public SeedFood(Item.Properties Prop, int Heal, float Sat, BlockBush Bush) {
        super(Prop, Heal, Sat);
        // Only the bush's default state is kept, so planting always places that one state.
        Plant = Bush.func_176223_P();
    }

    @Override
    public EnumActionResult func_195939_a(ItemUseContext Context) {
        IWorld World = Context.func_195991_k();
        // The target is the block above the clicked one.
        BlockPos Pos = Context.func_195995_a().func_177984_a();
        // All three conditions must hold: the clicked face is UP, the space above is air, and the
        // plant state can stand there. Otherwise FAIL is returned and nothing changes.
        if ((Context.func_196000_l() == EnumFacing.UP) && (World.func_175623_d(Pos)) && (this.Plant.func_196955_c(World, Pos))) {
            // Passing null as the player means no one is left out of hearing the sound.
            World.func_184133_a(null, Pos, SoundEvents.field_187577_bU, SoundCategory.BLOCKS, 0.8f, 0.8f);
            World.func_180501_a(Pos, this.Plant, 11);
            ItemStack Stack = Context.func_195996_i();
            EntityPlayer Player = Context.func_195999_j();
            // The context player may be absent or client-side, so the advancement trigger is fired
            // only for a server player.
            if (Player instanceof EntityPlayerMP) {
                CriteriaTriggers.field_193137_x.func_193173_a((EntityPlayerMP) Player, Pos, Stack);
            }
            // Each planting uses up one item.
            Stack.func_190918_g(1);
            return EnumActionResult.SUCCESS;
        }
        return EnumActionResult.FAIL;
    }

    @Override
    public IBlockState getPlant(IBlockReader World, BlockPos Pos) {
        return this.Plant;
    }

    @Override
    public EnumPlantType getPlantType(IBlockReader world, BlockPos pos) {
        // Always plains, whatever position is passed in.
        return EnumPlantType.Plains;
    }
}
