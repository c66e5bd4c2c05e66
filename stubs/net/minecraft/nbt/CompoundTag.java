// Stand-in for the host class CompoundTag: named bytes, strings and tags, with their type ids.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> implements Tag {

    @Override
    public int getId() {
        return 10;
    }

    public void m_128344_(String key, byte value) {
        put(key, value);
    }

    public byte m_128445_(String key) {
        return get(key) instanceof Byte value ? value : 0;
    }

    public void m_128359_(String key, String value) {
        put(key, value);
    }

    public String m_128461_(String key) {
        return get(key) instanceof String value ? value : "";
    }

    public Tag m_128365_(String key, Tag tag) {
        put(key, tag);
        return tag;
    }

    /**
     * A list whose elements are of another type reads as a new empty list, as does a missing one.
     */
    public ListTag m_128437_(String key, int type) {
        if (get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128425_(String key, int type) {
        Object value = get(key);
        int held = value instanceof Byte ? 1 : value instanceof String ? 8 : value instanceof Tag tag ? tag.getId() : 0;
        return held == type;
    }
}
