// Plain stand-in for the game's test helper (not the game's code): assertions and a test area at
// the origin of its level.
package net.minecraft.gametest.framework;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public final class GameTestHelper {
	private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
	private final ServerLevel level;
	private boolean succeeded;

	public GameTestHelper(ServerLevel level) {
		this.level = level;
	}

	public ServerLevel getLevel() {
		return level;
	}

	public BlockPos absolutePos(BlockPos relative) {
		return ORIGIN.offset(relative);
	}

	public void assertTrue(boolean condition, String message) {
		if (!condition) throw new GameTestAssertException(message);
	}

	public Player makeMockPlayer(GameType mode) {
		ServerPlayer player = new ServerPlayer(level);
		player.getAbilities().instabuild = mode == GameType.CREATIVE;
		return player;
	}

	public void succeed() {
		succeeded = true;
	}

	public boolean succeeded() {
		return succeeded;
	}
}
