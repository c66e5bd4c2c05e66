// Stand-in for the host class ParticleTypes: the one particle type the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_175827_ = new ParticleOptions() {
    };

    private ParticleTypes() {}
}
