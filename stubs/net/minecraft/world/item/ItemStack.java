// Stand-in for the host class ItemStack: a count of one item, with optional tag data such as a custom name.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack m_41777_() {
        if (m_41619_()) {
            return f_41583_;
        }
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) {
            copy.tag = new CompoundTag();
            copy.tag.putAll(tag);
        }
        return copy;
    }

    public boolean m_41619_() {
        return item == null || count < 1;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public int m_41741_() {
        return item == null ? 64 : item.maxStackSize();
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public void m_41769_(int amount) {
        count += amount;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.item == b.item && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        out.m_128344_("Count", (byte) count);
        if (tag != null) {
            out.m_128365_("tag", tag);
        }
        return out;
    }

    /**
     * An id that no registered item has reads as an empty stack.
     */
    public static ItemStack m_41712_(CompoundTag in) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(in.m_128461_("id"))), in.m_128445_("Count"));
        if (in.get("tag") instanceof CompoundTag tag) {
            stack.tag = tag;
        }
        return stack;
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128425_("Name", 8);
    }

    /**
     * Without a custom name this gives the registry id, where the real ItemStack gives the item's
     * own name.
     */
    public Component m_41786_() {
        return m_41788_()
                ? Component.Serializer.m_130701_(tag.m_128461_("Name"))
                : Component.m_237113_(String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
    }

    public ItemStack setHoverName(Component name) {
        if (tag == null) {
            tag = new CompoundTag();
        }
        // The name lies straight in the stack's tag here; the real ItemStack keeps it under a
        // display compound.
        tag.m_128359_("Name", Component.Serializer.m_130703_(name));
        return this;
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item);
    }
}
