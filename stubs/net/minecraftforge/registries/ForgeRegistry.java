// Stand-in for the host class ForgeRegistry: the values of one kind, each under its id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public void register(ResourceLocation id, T value) {
        // A repeated id replaces the earlier value here, whereas Forge rejects duplicate names.
        values.put(id, value);
    }

    public @Nullable T getValue(ResourceLocation id) {
        return values.get(id);
    }

    public @Nullable ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : values.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
