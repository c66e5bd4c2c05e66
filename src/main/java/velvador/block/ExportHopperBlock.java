package velvador.block;

import velvador.blockentity.ExportHopperBlockEntity;
import velvador.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Export end of the network. It creates an ExportHopperBlockEntity and drives it through that
 * class's static tick.
 */
public class ExportHopperBlock extends AbstractTeleportHopperBlock {

    public ExportHopperBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new ExportHopperBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ only yields a ticker for EXPORT_HOPPER_BE, so the lambda is only ever handed an
        // ExportHopperBlockEntity.
        return m_152132_(
                type,
                ModBlockEntities.EXPORT_HOPPER_BE.get(),
                (lvl, p, st, be) -> ExportHopperBlockEntity.tick(lvl, p, st, be)
        );
    }

    /**
     * Drops what the buffer still holds when another block takes this one's place, so routed items
     * are not lost with the block entity. A change of FACING alone keeps the buffer.
     */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (!newState.m_60713_(this) && level.m_7702_(pos) instanceof ExportHopperBlockEntity be) {
            Containers.m_19010_(level, pos, be.getBuffer());
        }
        super.m_6810_(state, level, pos, newState, moved);
    }
}
