// Stand-in for the host class ServerChunkCache: queues block updates for clients.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;

public class ServerChunkCache {
    private final List<BlockPos> queuedUpdates = new ArrayList<>();

    public void m_8450_(BlockPos pos) {
        queuedUpdates.add(pos.m_7949_());
    }

    /**
     * Host side: the positions queued since the last call, as the host would send them.
     */
    public List<BlockPos> takeUpdates() {
        List<BlockPos> taken = List.copyOf(queuedUpdates);
        queuedUpdates.clear();
        return taken;
    }
}
