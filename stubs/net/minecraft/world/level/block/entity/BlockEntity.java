// Plain stand-in for the game's block entity (not the game's code): position, state, level, and
// save/load through compound tags.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	private boolean changed;

	protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setChanged() {
		changed = true;
	}

	public boolean isChanged() {
		return changed;
	}

	protected void saveAdditional(CompoundTag tag, RegistryAccess registries) {
	}

	protected void loadAdditional(TagValueInput input) {
	}

	/** Called by the stand-in level before the block of this entity is replaced by another. */
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
	}

	public final CompoundTag saveCustomOnly(RegistryAccess registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		return tag;
	}

	public final void loadCustomOnly(TagValueInput input) {
		loadAdditional(input);
	}
}
