// Stand-in for the host enum RenderShape.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
