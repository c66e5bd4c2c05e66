// Stand-in for the host enum Rotation: quarter turns about the vertical axis.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    private static final Direction[] CLOCKWISE = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    /**
     * Up and down stay; each quarter turn moves a horizontal direction one step clockwise.
     */
    public Direction m_55954_(Direction dir) {
        int index = List.of(CLOCKWISE).indexOf(dir);
        return index < 0 ? dir : CLOCKWISE[(index + ordinal()) % 4];
    }
}
