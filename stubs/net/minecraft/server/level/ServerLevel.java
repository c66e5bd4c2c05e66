// Stand-in for the host class ServerLevel: a server-side level with its chunk cache.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final ServerChunkCache chunkCache = new ServerChunkCache();

    public ServerLevel(ResourceKey<Level> dimension) {
        super(dimension, false);
    }

    public ServerChunkCache m_7726_() {
        return chunkCache;
    }
}
