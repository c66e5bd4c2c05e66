// Stand-in for the host type ClientGamePacketListener: the client side that game packets go to.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
