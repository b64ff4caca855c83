// Plain stand-in for the game's block tags (not the game's code); members are bound by Blocks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> LEAVES = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("leaves"));
	public static final TagKey<Block> DIRT = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("dirt"));
	public static final TagKey<Block> SAND = TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace("sand"));

	private BlockTags() {
	}
}
