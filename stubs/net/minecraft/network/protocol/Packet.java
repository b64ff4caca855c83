// Plain stand-in for the game's network packet (not the game's code): the stand-in sends nothing over
// a network, it keeps the packets a level sends.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
