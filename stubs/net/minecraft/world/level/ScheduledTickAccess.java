// Plain stand-in for the game's scheduled tick access (not the game's code): the stand-in schedules no
// ticks, so it is only the type that shape updates are handed.
package net.minecraft.world.level;

public interface ScheduledTickAccess {
}
