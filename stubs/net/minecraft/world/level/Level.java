// Stand-in for the host class Level: block states and block entities by position, game time, spawned particles and dropped items.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockGetter {
    private static final BlockState AIR = new Block(BlockBehaviour.Properties.m_284310_()).m_49966_();

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource(0L);

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    // Insertion order, so block entities tick in the order they were placed.
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<double[]> particles = new ArrayList<>();
    private final List<ItemStack> drops = new ArrayList<>();
    private long gameTime;

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public @Nullable BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public long m_46467_() {
        return gameTime;
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new double[] {x, y, z, vx, vy, vz});
    }

    /**
     * Replaces what stood there. An entity block gets its new block entity, which joins this level.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        replaceBlock(pos, state);
        states.put(pos, state);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.m_142194_(pos, state);
            if (be != null) {
                putBlockEntity(be);
            }
        }
    }

    public @Nullable BlockState getBlock(BlockPos pos) {
        return states.get(pos);
    }

    public void removeBlock(BlockPos pos) {
        replaceBlock(pos, AIR);
    }

    /**
     * The old block hears of its replacement while its block entity is still here, then the block
     * entity leaves.
     */
    private void replaceBlock(BlockPos pos, BlockState replacement) {
        BlockState old = states.remove(pos);
        if (old != null) {
            old.getBlock().m_6810_(old, this, pos, replacement, false);
        }
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.m_7651_();
        }
    }

    /**
     * Puts a block entity at its own position without a block state, as for a plain chest.
     */
    public void putBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.m_58899_(), be);
        be.onLoad();
    }

    /**
     * One game tick: the time moves on, then each block entity runs the ticker its block gives.
     */
    public void tick() {
        gameTime++;
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = states.get(be.m_58899_());
            if (state != null && state.getBlock() instanceof EntityBlock entityBlock) {
                tickBlockEntity(entityBlock, state, be);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(EntityBlock block, BlockState state, BlockEntity be) {
        BlockEntityTicker<T> ticker = block.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_());
        if (ticker != null) {
            ticker.tick(this, be.m_58899_(), state, (T) be);
        }
    }

    public List<double[]> particles() {
        return particles;
    }

    /**
     * Host side: a stack that would lie in the world as an item entity.
     */
    public void dropItem(ItemStack stack) {
        drops.add(stack);
    }

    public List<ItemStack> drops() {
        return drops;
    }
}
