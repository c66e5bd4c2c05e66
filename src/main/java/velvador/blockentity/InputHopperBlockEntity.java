/*
 * Input end of the routing network: each tick it pulls up to eight single items from neighbouring
 * containers. Each item goes to HopperNetworkRegistry.routeItem under this hopper's routing name.
 * An item leaves its source only after routing accepts it, so items no export hopper can take stay
 * where they are.
 */
package velvador.blockentity;

import velvador.block.AbstractTeleportHopperBlock;
import velvador.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class InputHopperBlockEntity extends NamedHopperBlockEntity {

    private static final int MAX_ITEMS_PER_TICK = 8;

    public InputHopperBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.INPUT_HOPPER_BE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, InputHopperBlockEntity be) {
        if (level.f_46443_) return;

        Direction preferredDir = state.m_61143_(AbstractTeleportHopperBlock.FACING);

        int moved = 0;
        // Each round moves one item; the loop ends after eight, or at the first round where
        // nothing could move.
        while (moved < MAX_ITEMS_PER_TICK) {
            if (!tryMoveOneFromAnyAdjacent(level, pos, be, preferredDir)) {
                break;
            }
            moved++;
        }
    }

    /**
     * Tries the FACING direction first, then the other five in Direction.values() order.
     */
    private static boolean tryMoveOneFromAnyAdjacent(Level level, BlockPos pos, InputHopperBlockEntity be, Direction preferredDir) {
        if (tryMoveFromDirection(level, pos, be, preferredDir)) {
            return true;
        }

        for (Direction dir : Direction.values()) {
            if (dir == preferredDir) {
                continue;
            }

            if (tryMoveFromDirection(level, pos, be, dir)) {
                return true;
            }
        }

        return false;
    }

    private static boolean tryMoveFromDirection(Level level, BlockPos pos, InputHopperBlockEntity be, Direction dir) {
        Container source = HopperTransferUtil.getContainer(level, pos.m_121945_(dir));
        if (source == null) {
            return false;
        }

        Direction side = dir.m_122424_();
        return tryMoveOne(level, pos, be, source, side);
    }

    /**
     * Scans source slots from 0, skipping any slot whose item finds no export hopper with room, so
     * later slots can still move. The route is read on every call, so a rename takes effect on the
     * next pull.
     */
    private static boolean tryMoveOne(Level level, BlockPos pos, InputHopperBlockEntity be, Container source, Direction side) {
        String route = be.getRoutingName();

        for (int i = 0; i < source.m_6643_(); i++) {
            if (!HopperTransferUtil.canExtract(source, i, side)) {
                continue;
            }

            ItemStack src = source.m_8020_(i);
            if (src.m_41619_()) {
                continue;
            }

            ItemStack single = src.m_41777_();
            single.m_41764_(1);

            if (!HopperNetworkRegistry.routeItem(level, pos, route, single)) {
                continue;
            }

            source.m_7407_(i, 1);
            source.m_6596_();
            return true;
        }

        return false;
    }
}
