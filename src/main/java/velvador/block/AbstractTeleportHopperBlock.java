/*
 * Base block for the input and export hopper blocks. It keeps a FACING state property, gives every
 * state one fixed shape and model rendering, and leaves the block entity and its ticker to
 * subclasses. When a stack that passes m_41788_ is placed, its m_41786_ is copied onto a
 * NamedHopperBlockEntity. Using a named Items.f_42656_ stack in the main hand renames the hopper
 * later. Both naming steps run only when level.f_46443_ is false. The tick methods of both block
 * entities read FACING as the neighbour direction they try first.
 */
package velvador.block;

import velvador.blockentity.NamedHopperBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractTeleportHopperBlock extends BaseEntityBlock {

    /**
     * Starts as DOWN, is set on placement from the place context, and follows rotation and
     * mirroring. Both block entity tick methods treat it as the first neighbour direction to try.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    /**
     * Union of two boxes, built once and returned by m_5940_ for every state and every FACING
     * value, so the shape does not turn with the block.
     */
    private static final VoxelShape SHAPE = Shapes.m_83110_(
            Block.m_49796_(2, 0, 2, 14, 10, 14),
            Block.m_49796_(5, 10, 5, 11, 16, 11)
    );

    protected AbstractTeleportHopperBlock(BlockBehaviour.Properties props) {
        super(props);
        // The default state puts FACING at DOWN; m_5573_ replaces it when the block is placed.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.DOWN));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Override
    public @Nullable BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_().m_61124_(FACING, ctx.m_43719_().m_122424_());
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers FACING on the state definition; the m_61124_ calls with FACING elsewhere in
        // this class rely on it being there.
        builder.m_61104_(FACING);
    }

    /**
     * Copies a custom name from the placed item stack onto the block entity.
     */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // Naming is done only when f_46443_ is false; the block entity carries the result from
        // there.
        if (level.f_46443_) return;

        if (stack.m_41788_()
                && level.m_7702_(pos) instanceof NamedHopperBlockEntity be) {
            be.setCustomName(stack.m_41786_());
            // Marks the block entity changed so the new name is saved with it.
            be.m_6596_();
        }
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        // Only the main hand is handled, so a call for the off hand always passes.
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        ItemStack held = player.m_21120_(hand);

        // Any other held item, or an Items.f_42656_ stack without m_41788_, passes and leaves the
        // click to other handling.
        if (!held.m_150930_(Items.f_42656_) || !held.m_41788_()) {
            return InteractionResult.PASS;
        }

        if (!level.f_46443_) {

            if (level.m_7702_(pos) instanceof NamedHopperBlockEntity be) {

                be.setCustomName(held.m_41786_());
                be.m_6596_();
                be.m_58903_();

                ClientboundBlockEntityDataPacket packet = be.getUpdatePacket();
                if (packet != null) {
                    ((ServerLevel) level)
                            .m_7726_()
                            .m_8450_(pos);
                }

                // One item is taken from the held stack unless the f_35937_ flag on the player's
                // m_150110_ is set; a stack of 3 is left at 2.
                if (!player.m_150110_().f_35937_) {
                    held.m_41774_(1);
                }

                // The message shows getRoutingName, falling back to the text (default) when it
                // returns null.
                String showName = be.getRoutingName() != null
                        ? be.getRoutingName()
                        : "(default)";

                player.m_5661_(
                        Component.m_237113_("Hopper named: " + showName),
                        true
                );
            }
        }

        // The result depends only on f_46443_, not on whether a NamedHopperBlockEntity was found
        // at pos.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
}
