// Stand-in for the host class SoundType: the sounds of a block.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56743_ = new SoundType();

    private SoundType() {}
}
