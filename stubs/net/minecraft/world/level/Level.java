// Plain stand-in for the game's level (not the game's code): block states, block entities and
// entities held in memory, a random source, and the sounds, particles and packets sent.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelReader, ScheduledTickAccess {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.withDefaultNamespace("dimension"),
			Identifier.withDefaultNamespace("overworld"));
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public final List<ParticleOptions> particles = new ArrayList<>();
	public final List<Packet<?>> sentPackets = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	private final boolean clientSide;

	protected Level(boolean clientSide) {
		this.clientSide = clientSide;
	}

	public boolean isClientSide() { return clientSide; }
	public RandomSource getRandom() { return random; }
	public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	@Override public int getMinY() { return -64; }
	@Override public int getMaxY() { return 320; }

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * Stores the state. A different block drops the old block entity (after its side effects) and
	 * makes the new one; UPDATE_NEIGHBORS then updates the neighbours' shapes, breaking those that
	 * turn to air.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old.getBlock() != state.getBlock()) {
			BlockEntity oldEntity = blockEntities.remove(pos);
			if (oldEntity != null) oldEntity.preRemoveSideEffects(pos, old);
		}
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (state.getBlock() instanceof EntityBlock entityBlock && !blockEntities.containsKey(pos)) {
			BlockEntity entity = entityBlock.newBlockEntity(pos, state);
			if (entity != null) {
				entity.setLevel(this);
				blockEntities.put(pos, entity);
			}
		}
		if (old.getBlock() != state.getBlock() && this instanceof ServerLevel server)
			old.getBlock().affectNeighborsAfterRemoval(old, server, pos, false);
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
			for (Direction direction : Direction.values()) {
				BlockPos next = pos.relative(direction);
				BlockState neighbour = getBlockState(next);
				if (neighbour.isAir()) continue;
				BlockState updated = neighbour.updateShape(this, this, next, direction.getOpposite(), pos, state, random);
				if (updated.isAir()) destroyBlock(next, true);
				else if (!updated.equals(neighbour)) setBlock(next, updated, flags);
			}
		}
		// This stub always reports success, while the game returns false when the state is
		// unchanged or the position is outside the build height.
		return true;
	}

	/** Sends the clients a changed block with its block entity's update packet; the stand-in keeps the packets sent. */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		BlockEntity entity = getBlockEntity(pos);
		Packet<?> packet = entity == null ? null : entity.getUpdatePacket();
		if (packet != null) sentPackets.add(packet);
	}

	public boolean destroyBlock(BlockPos pos, boolean drop) {
		return destroyBlock(pos, drop, null);
	}

	public boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) return false;
		if (drop && this instanceof ServerLevel server)
			Block.getDrops(state, server, pos, getBlockEntity(pos)).forEach(stack -> Block.popResource(this, pos, stack));
		// The spot always becomes plain air here and the breaker is ignored; the game leaves the
		// fluid's block and passes the breaker on to the drops.
		return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
	}

	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only the sound is recorded; position, excluded player, volume and pitch are ignored,
		// whereas the game plays it to nearby players.
		playedSounds.add(sound);
	}

	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(particle);
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type) {
		return entities.stream().filter(type::isInstance).map(type::cast).toList();
	}

	public List<ItemEntity> droppedItems() {
		return getEntitiesOfClass(ItemEntity.class);
	}

	public void broadcastEntityEvent(Entity entity, byte id) {
		// The event runs on this same entity at once; the game's server instead sends it to
		// clients in a packet.
		entity.handleEntityEvent(id);
	}

	/** Kills a living entity: its death drops, then removal. */
	public void killEntity(LivingEntity entity) {
		entity.discard();
	}

	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}

	public abstract Holder<net.minecraft.world.level.biome.Biome> getBiome(BlockPos pos);
}
