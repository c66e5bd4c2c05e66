// Stand-in for the host class Containers: drops stacks into the world.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {}

    /**
     * Each stack that is not empty leaves the list and lies in the world.
     */
    public static void m_19010_(Level level, BlockPos pos, NonNullList<ItemStack> items) {
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) {
                level.dropItem(items.get(i));
                items.set(i, ItemStack.f_41583_);
            }
        }
    }
}
