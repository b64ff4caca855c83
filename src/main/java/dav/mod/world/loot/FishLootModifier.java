/*
 * Swaps fishing catches for this mod's fish when the config allows it. The first generated stack
 * must be in the fishes tag and the loot must come from a fishing hook. A roll then keeps the
 * catch or replaces the whole loot list with a single hake, trout, bass, sole or golden fish. Luck
 * raises the golden fish weight.
 */
package dav.mod.world.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dav.mod.LotsOfFoodRev;
import dav.mod.config.LotsOfFoodConfig;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Replaces some fished fish with hake, trout, bass, sole or golden fish;
 * the golden fish weight grows with luck.
 */
public final class FishLootModifier extends LootModifier {
    public static final MapCodec<FishLootModifier> CODEC = RecordCodecBuilder.mapCodec(instance ->
            codecStart(instance).apply(instance, FishLootModifier::new));

    private FishLootModifier(Optional<Holder<LootItemCondition>> conditions, int priority) {
        super(conditions, priority);
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        if (!LotsOfFoodConfig.ALLOW_NEW_FISH.get()) {
            return generatedLoot;
        }
        // Only the first stack is checked against the fishes tag, but a replacement clears every
        // stack in the list.
        if (context.getOptional(LootContextParams.THIS_ENTITY) instanceof FishingHook && !generatedLoot.isEmpty() && generatedLoot.get(0).is(ItemTags.FISHES)) {
            // Luck 0 gives weight 2 and luck 3 gives 8, while luck -1 or lower is clamped to 0.
            int goldenWeight = Math.max(0, Mth.floor(2.0F + 2.0F * context.getLuck()));
            int roll = context.getRandom().nextInt(180 + goldenWeight);
            // With weight 2 there are 182 outcomes. 100 of them keep the catch and 20 each go to
            // the four ordinary fish, leaving 2 for the golden fish.
            if (roll < 100) {
                return generatedLoot;
            }

            roll -= 100;
            String id;
            if (roll < 20) {
                id = "hake";
            } else if (roll < 40) {
                id = "trout";
            } else if (roll < 60) {
                id = "bass";
            } else if (roll < 80) {
                id = "sole";
            } else {
                // Golden fish covers the rolls from 80 up to 79 plus its weight, so a weight of 0
                // never reaches this branch.
                id = "golden_fish";
            }

            generatedLoot.clear();
            generatedLoot.add(new ItemStack(LotsOfFoodRev.item(id)));
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
