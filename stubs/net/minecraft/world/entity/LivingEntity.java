// Stand-in for the host class LivingEntity.
package net.minecraft.world.entity;

public abstract class LivingEntity {
}
