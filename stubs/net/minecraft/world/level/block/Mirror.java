// Stand-in for the host enum Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /**
     * LEFT_RIGHT turns north and south round, FRONT_BACK east and west; every other direction stays.
     */
    public Rotation m_54846_(Direction dir) {
        boolean turned = this == LEFT_RIGHT ? dir.stepZ() != 0 : this == FRONT_BACK && dir.stepX() != 0;
        return turned ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
