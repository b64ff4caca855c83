/*
 * Forge event listeners. One injects extra loot pools into selected vanilla block and entity loot
 * tables. The other turns a left-click with a marshmallow stick on fire, or on top of a campfire,
 * into cooking. Each injected pool holds a single entry pointing at a mod table under inject/,
 * added alongside the existing pools. The horse and squid injections depend on a config flag read
 * when the table loads.
 */
package dav.mod.util;

import dav.mod.LotsOfFoodRev;
import dav.mod.config.ConfigSpec;
import dav.mod.init.ItemInit;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CampfireBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.TableLootEntry;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventHandler
{
    @SubscribeEvent
    public static void onLootTableLoadEvent(LootTableLoadEvent Event)
    {
        String Name = Event.getName().func_110623_a();

        // The path prefix picks the branch first, and exact names are compared after that. A table
        // not listed passes through unchanged.
        if (Name.startsWith("blocks"))
        {
            if (Event.getName().equals(new ResourceLocation("blocks/grass")))
            {
                // The pool is built with one entry referencing the mod's inject/grass table and
                // added to the loaded table.
                Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/grass"))).func_216044_b());
            }
            else if (Event.getName().equals(new ResourceLocation("blocks/jungle_leaves")))
            {
                Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/jungle_leaves"))).func_216044_b());
            }
            else if (Event.getName().equals(new ResourceLocation("blocks/birch_leaves")))
            {
                Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/birch_leaves"))).func_216044_b());
            }
            else if (Event.getName().equals(new ResourceLocation("blocks/vine")))
            {
                Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/vine"))).func_216044_b());
            }
        }
        else if (Name.startsWith("entities"))
        {
            if (Event.getName().equals(new ResourceLocation("entities/zombie")))
            {
                Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/zombie"))).func_216044_b());
            }
            else if (ConfigSpec.MISC.allowNewFish.get())
            {
                if (Event.getName().equals(new ResourceLocation("entities/horse")))
                {
                    Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/horse"))).func_216044_b());
                }
                else if (Event.getName().equals(new ResourceLocation("entities/squid")))
                {
                    Event.getTable().addPool(LootPool.func_216096_a().func_216045_a(TableLootEntry.func_216171_a(LotsOfFoodRev.getPath("inject/squid"))).func_216044_b());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onClickBlockEvent(PlayerInteractEvent.LeftClickBlock Event)
    {
        PlayerEntity Player = Event.getPlayer();
        Hand HandIn = Event.getHand();
        ItemStack Stack = Player.func_184586_b(HandIn);

        // Both the raw and the cooked stick are handled, so clicking with either one cancels the
        // block hit. Only the raw stick is swapped.
        if (Stack.func_77973_b() == ItemInit.MARSHMALLOW_STICK || Stack.func_77973_b() == ItemInit.COOKED_MARSHMALLOW_STICK)
        {
            World WorldIn = Event.getWorld();
            BlockPos Pos = Event.getPos();
            BlockState State = WorldIn.func_180495_p(Pos);
            Direction Dir = Event.getFace();

            // By operator precedence this reads as: fire at or beside the clicked face, or a
            // campfire clicked on its top face.
            if (hasFire(WorldIn, Pos, Dir) || (State.func_177230_c() instanceof CampfireBlock) && Dir == Direction.UP)
            {
                if (Stack.func_77973_b() == ItemInit.MARSHMALLOW_STICK)
                {
                    // A sound plays at the block with no excluded player. The held stack is then
                    // replaced by a single cooked stick, so a stack of several raw sticks becomes
                    // one.
                    WorldIn.func_184133_a((PlayerEntity)null, Pos, SoundEvents.field_187646_bt, SoundCategory.BLOCKS, 0.5F, 0.8F);
                    Player.func_184611_a(HandIn, new ItemStack(ItemInit.COOKED_MARSHMALLOW_STICK));
                }

                // Cancelling stops the click from going on to hit the block.
                Event.setCanceled(true);
            }
        }
    }

    private static boolean hasFire(World WorldIn, BlockPos Pos, Direction Dir)
    {
        BlockState State = WorldIn.func_180495_p(Pos);

        // True when the clicked block itself, or its neighbour on the clicked face, is the one
        // block compared.
        return State.func_177230_c() == Blocks.field_150480_ab || WorldIn.func_180495_p(Pos.func_177972_a(Dir)).func_177230_c() == Blocks.field_150480_ab;
    }
}
