/*
 * Helpers for moving items between the hoppers and neighbouring containers: finding a Container at
 * a position, checking a slot before pulling, and inserting while returning what did not fit. A
 * WorldlyContainer is limited to the slots m_7071_ lists for the given side and to its own
 * per-slot checks; other containers use every slot.
 */
package velvador.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public final class HopperTransferUtil {

    private HopperTransferUtil() {
    }

    /**
     * Null when there is no block entity at pos or it is not a Container.
     */
    public static @Nullable Container getContainer(Level level, BlockPos pos) {
        BlockEntity be = level.m_7702_(pos);
        if (be instanceof Container container) {
            return container;
        }

        return null;
    }

    /**
     * Uses the same neighbour order as the hopper ticks, preferredDir first and then
     * Direction.values(). The returned direction points from the hopper to the container.
     */
    public static @Nullable AttachedContainer findAttachedContainer(Level level, BlockPos hopperPos, Direction preferredDir) {
        Container preferred = getContainer(level, hopperPos.m_121945_(preferredDir));
        if (preferred != null) {
            return new AttachedContainer(preferred, preferredDir);
        }

        for (Direction dir : Direction.values()) {
            if (dir == preferredDir) {
                continue;
            }

            Container container = getContainer(level, hopperPos.m_121945_(dir));
            if (container != null) {
                return new AttachedContainer(container, dir);
            }
        }

        return null;
    }

    /**
     * Out-of-range or empty slots are refused. A plain Container allows any other slot, while a
     * WorldlyContainer must list the slot in m_7071_ for side and agree through m_7157_.
     */
    public static boolean canExtract(Container source, int slot, Direction side) {
        if (slot < 0 || slot >= source.m_6643_()) {
            return false;
        }

        ItemStack stack = source.m_8020_(slot);
        if (stack.m_41619_()) {
            return false;
        }

        if (!(source instanceof WorldlyContainer worldly)) {
            return true;
        }

        boolean allowedSlot = false;
        for (int s : worldly.m_7071_(side)) {
            if (s == slot) {
                allowedSlot = true;
                break;
            }
        }

        if (!allowedSlot) {
            return false;
        }

        return worldly.m_7157_(slot, stack, side);
    }

    /**
     * Never changes the passed stack. It fills slots in order and returns the leftover, which is
     * empty when everything went in; a WorldlyContainer is tried only in its m_7071_ slots, in
     * that array's order.
     */
    public static ItemStack insertIntoContainer(Container target, ItemStack stack, Direction side) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }

        ItemStack remaining = stack.m_41777_();

        if (target instanceof WorldlyContainer worldly) {
            for (int slot : worldly.m_7071_(side)) {
                remaining = tryInsertSingleSlot(target, slot, remaining, side);
                if (remaining.m_41619_()) {
                    return ItemStack.f_41583_;
                }
            }

            return remaining;
        }

        for (int slot = 0; slot < target.m_6643_(); slot++) {
            remaining = tryInsertSingleSlot(target, slot, remaining, side);
            if (remaining.m_41619_()) {
                return ItemStack.f_41583_;
            }
        }

        return remaining;
    }

    /**
     * Returns the given stack unchanged when m_7013_, or m_7155_ for a WorldlyContainer, refuses.
     * Otherwise it returns a new copy with the placed amount taken off.
     */
    private static ItemStack tryInsertSingleSlot(Container target, int slot, ItemStack stack, Direction side) {
        if (stack.m_41619_()) {
            return ItemStack.f_41583_;
        }

        if (!target.m_7013_(slot, stack)) {
            return stack;
        }

        if (target instanceof WorldlyContainer worldly && !worldly.m_7155_(slot, stack, side)) {
            return stack;
        }

        ItemStack slotStack = target.m_8020_(slot);

        if (slotStack.m_41619_()) {
            // Places the smallest of stack size, m_6893_ and m_41741_: 20 items against 64 and 16
            // place 16 and return 4.
            int amount = Math.min(stack.m_41613_(), Math.min(target.m_6893_(), stack.m_41741_()));
            ItemStack toPlace = stack.m_41777_();
            toPlace.m_41764_(amount);

            target.m_6836_(slot, toPlace);
            target.m_6596_();

            ItemStack remaining = stack.m_41777_();
            remaining.m_41774_(amount);
            return remaining;
        }

        if (!ItemStack.m_150942_(slotStack, stack)) {
            return stack;
        }

        // A filled slot is limited by the smaller of m_6893_ and its own m_41741_; a slot holding
        // 60 of 64 takes at most 4 more.
        int maxInSlot = Math.min(target.m_6893_(), slotStack.m_41741_());
        if (slotStack.m_41613_() >= maxInSlot) {
            return stack;
        }

        int space = maxInSlot - slotStack.m_41613_();
        int amount = Math.min(space, stack.m_41613_());
        if (amount <= 0) {
            return stack;
        }

        slotStack.m_41769_(amount);
        target.m_6596_();

        ItemStack remaining = stack.m_41777_();
        remaining.m_41774_(amount);
        return remaining;
    }

    /**
     * The container found by findAttachedContainer, paired with the direction from the hopper
     * toward it.
     */
    public record AttachedContainer(Container container, Direction directionFromHopper) {
    }
}
