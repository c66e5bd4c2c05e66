// Stand-in for the host class ChestBlockEntity: a plain container of 27 slots.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public ChestBlockEntity(BlockPos pos) {
        super(null, pos, null);
    }

    @Override
    public int m_6643_() {
        return items.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        ItemStack held = items.get(slot);
        ItemStack taken = held.m_41777_();
        taken.m_41764_(Math.min(count, held.m_41613_()));
        held.m_41774_(taken.m_41613_());
        if (held.m_41619_()) {
            items.set(slot, ItemStack.f_41583_);
        }
        return taken;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Stores the stack exactly as given, unlike the game's chest, which also caps its count at
        // the container's stack limit and marks the block as changed.
        items.set(slot, stack);
    }
}
