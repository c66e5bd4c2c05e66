/*
 * Export end of the routing network: a five-slot buffer that HopperNetworkRegistry fills through
 * insertIntoBuffer and that tick empties into neighbouring containers. The block entity registers
 * its position with HopperNetworkRegistry in onLoad and removes it in m_7651_. Both happen only
 * when its level is set and f_46443_ is false, so only such hoppers are found as routing targets.
 * Buffer contents go to and from a Buffer list tag so they survive saving and loading.
 */
package velvador.blockentity;

import velvador.block.AbstractTeleportHopperBlock;
import velvador.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ExportHopperBlockEntity extends NamedHopperBlockEntity {

    private static final int SLOT_COUNT = 5;
    /**
     * Cap on single-item pushes per tick, counted across all neighbours together.
     */
    private static final int MAX_ITEMS_PER_TICK = 8;

    private final NonNullList<ItemStack> buffer = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);

    public ExportHopperBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.EXPORT_HOPPER_BE.get(), pos, state);
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (f_58857_ != null && !f_58857_.f_46443_) {
            HopperNetworkRegistry.registerExport(f_58857_, f_58858_);
        }
    }

    @Override
    public void m_7651_() {
        if (f_58857_ != null && !f_58857_.f_46443_) {
            HopperNetworkRegistry.unregisterExport(f_58857_, f_58858_);
        }
        super.m_7651_();
    }

    /**
     * Returns the live list itself; ExportHopperBlock drops its contents when another block
     * replaces this one.
     */
    public NonNullList<ItemStack> getBuffer() {
        return buffer;
    }

    /**
     * Works on a copy and returns what did not fit, so the caller's stack is untouched. Slots are
     * tried in order: an empty slot takes up to m_41741_, and a matching slot takes up to its free
     * space. With m_41741_ 64, slot 0 at 60 and 10 arriving, slot 0 takes 4 and an empty slot 1
     * takes the other 6.
     */
    public ItemStack insertIntoBuffer(ItemStack stack) {
        ItemStack remaining = stack.m_41777_();

        for (int i = 0; i < buffer.size(); i++) {
            ItemStack slotStack = buffer.get(i);

            if (slotStack.m_41619_()) {
                int amount = Math.min(remaining.m_41613_(), remaining.m_41741_());
                ItemStack toPlace = remaining.m_41777_();
                toPlace.m_41764_(amount);

                buffer.set(i, toPlace);
                remaining.m_41774_(amount);
                this.m_6596_();
            } else if (ItemStack.m_150942_(slotStack, remaining)
                    && slotStack.m_41613_() < slotStack.m_41741_()) {

                int space = slotStack.m_41741_() - slotStack.m_41613_();
                int amount = Math.min(remaining.m_41613_(), space);

                slotStack.m_41769_(amount);
                remaining.m_41774_(amount);
                this.m_6596_();
            }

            if (remaining.m_41619_()) {
                return ItemStack.f_41583_;
            }
        }

        return remaining;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ExportHopperBlockEntity be) {
        if (level.f_46443_) return;

        Direction preferredDir = state.m_61143_(AbstractTeleportHopperBlock.FACING);

        int moved = 0;
        // Each round pushes one item; the loop ends after eight, or at the first round where no
        // neighbour accepts anything.
        while (moved < MAX_ITEMS_PER_TICK && be.pushOneItemToAnyAdjacent(level, pos, preferredDir)) {
            moved++;
        }
    }

    /**
     * Tries the FACING direction first, then the other five in Direction.values() order, and stops
     * at the first neighbour that accepts an item.
     */
    private boolean pushOneItemToAnyAdjacent(Level level, BlockPos pos, Direction preferredDir) {
        if (this.pushOneItemToDirection(level, pos, preferredDir)) {
            return true;
        }

        for (Direction dir : Direction.values()) {
            if (dir == preferredDir) {
                continue;
            }

            if (this.pushOneItemToDirection(level, pos, dir)) {
                return true;
            }
        }

        return false;
    }

    private boolean pushOneItemToDirection(Level level, BlockPos pos, Direction dir) {
        Container target = HopperTransferUtil.getContainer(level, pos.m_121945_(dir));
        if (target == null) {
            return false;
        }

        Direction side = dir.m_122424_();
        return this.pushOneItem(target, side);
    }

    /**
     * Walks the buffer from slot 0 and offers a one-item copy of each non-empty slot. The buffer
     * loses that item only when insertIntoContainer returns an empty remainder. A slot the target
     * refuses is skipped, so a later slot can still go out.
     */
    private boolean pushOneItem(Container target, Direction side) {
        for (int i = 0; i < buffer.size(); i++) {
            ItemStack src = buffer.get(i);

            if (src.m_41619_()) {
                continue;
            }

            ItemStack single = src.m_41777_();
            single.m_41764_(1);

            ItemStack remaining = HopperTransferUtil.insertIntoContainer(target, single, side);

            if (remaining.m_41619_()) {
                src.m_41774_(1);
                if (src.m_41619_()) {
                    buffer.set(i, ItemStack.f_41583_);
                }
                this.m_6596_();
                return true;
            }
        }

        return false;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);

        ListTag list = new ListTag();

        for (int i = 0; i < buffer.size(); i++) {
            ItemStack stack = buffer.get(i);
            if (stack.m_41619_()) {
                continue;
            }

            CompoundTag itemTag = new CompoundTag();
            itemTag.m_128344_("Slot", (byte) i);
            stack.m_41739_(itemTag);
            list.add(itemTag);
        }

        tag.m_128365_("Buffer", list);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);

        // Clears every slot first, because slots that were empty at save time have no entry and
        // would otherwise keep what was in memory.
        for (int i = 0; i < buffer.size(); i++) {
            buffer.set(i, ItemStack.f_41583_);
        }

        ListTag list = tag.m_128437_("Buffer", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag itemTag = list.m_128728_(i);
            // The byte is masked to 0..255, and indexes at or past SLOT_COUNT are dropped, so a
            // Slot of 7 loads nothing.
            int slot = itemTag.m_128445_("Slot") & 255;

            if (slot >= 0 && slot < buffer.size()) {
                buffer.set(slot, ItemStack.m_41712_(itemTag));
            }
        }
    }
}
