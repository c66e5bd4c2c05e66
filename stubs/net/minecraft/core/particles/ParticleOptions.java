// Stand-in for the host type ParticleOptions: what a spawned particle is.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
