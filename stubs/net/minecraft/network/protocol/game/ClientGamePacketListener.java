// Plain stand-in for the game's client packet listener (not the game's code): only the type that
// packets for the client are sent to.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
