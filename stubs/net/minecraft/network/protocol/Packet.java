// Stand-in for the host type Packet: a message for the listener type T.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
