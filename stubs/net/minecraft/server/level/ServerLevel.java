// Plain stand-in for the game's server level (not the game's code): the in-memory level with a biome
// per column, heightmaps from the stored blocks, random ticks and mob deaths with their drops.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;

public class ServerLevel extends Level implements WorldGenLevel {
	private final Map<ChunkPos, ResourceKey<Biome>> biomes = new HashMap<>();
	private ResourceKey<Biome> defaultBiome = Biomes.PLAINS;
	private final ServerChunkCache chunkSource = new ServerChunkCache(new ChunkGenerator(this));

	public ServerLevel() {
		super(false);
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}

	public void setDefaultBiome(ResourceKey<Biome> biome) {
		defaultBiome = biome;
	}

	public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
		biomes.put(new ChunkPos(pos.getX(), pos.getZ()), biome);
	}

	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		return registryAccess().lookupOrThrow(Registries.BIOME)
				.getOrThrow(biomes.getOrDefault(new ChunkPos(pos.getX(), pos.getZ()), defaultBiome));
	}

	/** The position above the highest block that blocks motion (leaves skipped for NO_LEAVES). */
	@Override
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
		for (int y = getMaxY() - 1; y >= getMinY(); y--) {
			BlockState state = getBlockState(pos.atY(y));
			// A block counts when it cannot be replaced or holds fluid. The game's motion-blocking
			// heightmaps test whether it blocks motion, so a torch the game passes over stops the
			// scan here.
			boolean blocks = !state.canBeReplaced() || !state.getFluidState().isEmpty();
			if (blocks && !(type == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && state.is(BlockTags.LEAVES))) return pos.atY(y + 1);
		}
		return pos.atY(getMinY());
	}

	@Override
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(1.0F);
	}

	public void randomTick(BlockPos pos) {
		BlockState state = getBlockState(pos);
		state.getBlock().randomTick(state, this, pos, getRandom());
	}

	/** Rolls the entity's loot table, posts the drops event and spawns what is left in it. */
	@Override
	public void killEntity(LivingEntity entity) {
		Identifier type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
		List<ItemEntity> drops = new ArrayList<>();
		LootTable table = type == null ? null : BuiltInRegistries.registry(Registries.LOOT_TABLE)
				.getValue(Identifier.fromNamespaceAndPath(type.getNamespace(), "entities/" + type.getPath()));
		// Only THIS_ENTITY is set; the game also supplies the damage source, attacker and origin,
		// and it drops equipment and experience besides the table's items.
		if (table != null) for (ItemStack stack : table.getRandomItems(new LootContext(this, getRandom(), 0)
				.with(LootContextParams.THIS_ENTITY, entity)))
			drops.add(new ItemEntity(this, entity.getX(), entity.getY(), entity.getZ(), stack));
		LivingDropsEvent event = NeoForge.EVENT_BUS.post(new LivingDropsEvent(entity, drops));
		if (!event.isCanceled()) event.getDrops().forEach(this::addFreshEntity);
		entity.discard();
	}
}
