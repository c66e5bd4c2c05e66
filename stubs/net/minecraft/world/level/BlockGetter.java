// Stand-in for the host type BlockGetter: something blocks can be read from.
package net.minecraft.world.level;

public interface BlockGetter {
}
