// Stand-in for the host type Tag: a tag that can be put into a CompoundTag, with its type id.
package net.minecraft.nbt;

public interface Tag {
    int getId();
}
