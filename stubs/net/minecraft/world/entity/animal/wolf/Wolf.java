// Plain stand-in for the game's wolf (not the game's code): tame state, owner and sitting.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Wolf extends Mob {
	private Player owner;
	private boolean orderedToSit;

	public Wolf(EntityType<? extends Wolf> type, Level level) {
		super(type, level);
		setHealth(8.0F);
	}

	public boolean isTame() { return owner != null; }
	public Player getOwner() { return owner; }
	public void tame(Player player) { owner = player; }
	public boolean isOrderedToSit() { return orderedToSit; }
	public void setOrderedToSit(boolean value) { orderedToSit = value; }
}
