// Stand-in for the host class BlockPos: an immutable block position, equal by coordinates.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {

    public BlockPos m_121945_(Direction dir) {
        return new BlockPos(x + dir.stepX(), y + dir.stepY(), z + dir.stepZ());
    }

    /**
     * This position never changes, so it is its own immutable copy.
     */
    public BlockPos m_7949_() {
        return this;
    }

    public double m_123331_(BlockPos other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }
}
