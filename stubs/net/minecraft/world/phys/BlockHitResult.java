// Stand-in for the host class BlockHitResult: where a player's use call hit a block.
package net.minecraft.world.phys;

public class BlockHitResult {
}
