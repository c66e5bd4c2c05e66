/*
 * Input hopper block: it adds nothing to the base block's state, shape or naming. It creates an
 * InputHopperBlockEntity for each placed block and hands ticking to InputHopperBlockEntity.tick.
 */
package velvador.block;

import velvador.blockentity.InputHopperBlockEntity;
import velvador.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class InputHopperBlock extends AbstractTeleportHopperBlock {

    public InputHopperBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // One new block entity per position; once ticked, it pulls from neighbours and routes
        // items through HopperNetworkRegistry.
        return new InputHopperBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ only yields a ticker for INPUT_HOPPER_BE, so the lambda is only ever handed an
        // InputHopperBlockEntity.
        return m_152132_(
                type,
                ModBlockEntities.INPUT_HOPPER_BE.get(),
                (lvl, p, st, be) -> InputHopperBlockEntity.tick(lvl, p, st, be)
        );
    }
}
