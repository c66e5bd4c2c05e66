/*
 * Keeps an optional display name on a block entity and derives a lower-cased routing key from it.
 * The name is serialized with Component.Serializer under the "CustomName" key, both into a fresh
 * tag and, after the superclass has written its own data, into a passed tag. It is read back from
 * that same key, and an absent entry clears it. The packet method wraps this entity in a
 * ClientboundBlockEntityDataPacket, and the overriding packet method returns that same result.
 */
package velvador.blockentity;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public abstract class NamedHopperBlockEntity extends BlockEntity {
    @Nullable
    private Component customName;

    protected NamedHopperBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(@Nullable Component customName) {
        this.customName = customName;
    }

    /**
     * Returns the trimmed, lower-cased custom name, or null when no usable name is set.
     */
    @Nullable
    public String getRoutingName() {
        if (customName == null) {
            return null;
        }
        // Surrounding whitespace is dropped before the empty check, so "  Iron Ore " becomes "iron
        // ore", and a name made only of spaces yields null.
        String name = customName.getString().trim();
        if (name.isEmpty()) {
            return null;
        }
        // Locale.ROOT makes the lower-casing independent of the default locale, so names that
        // differ only in case give the same key.
        return name.toLowerCase(Locale.ROOT);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // This method builds its tag from empty without calling super, so the tag carries only the
        // name, or nothing when no name is set.
        CompoundTag tag = new CompoundTag();
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        }
        return tag;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128425_("CustomName", 8)) {
            customName = Component.Serializer.m_130701_(tag.m_128461_("CustomName"));
        } else {
            // Because a missing key clears the field, loading a tag written without a name erases
            // any name held before.
            customName = null;
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return getUpdatePacket();
    }
}
