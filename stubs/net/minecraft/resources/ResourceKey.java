// Stand-in for the host class ResourceKey: the key of a registered thing, here a dimension.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
