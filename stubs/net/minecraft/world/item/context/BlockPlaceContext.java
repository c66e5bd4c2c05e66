// Stand-in for the host class BlockPlaceContext: where a block is being placed from.
package net.minecraft.world.item.context;

import net.minecraft.core.Direction;

public class BlockPlaceContext {
    private final Direction clickedFace;

    public BlockPlaceContext(Direction clickedFace) {
        this.clickedFace = clickedFace;
    }

    public Direction m_43719_() {
        return clickedFace;
    }
}
