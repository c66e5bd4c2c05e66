/*
 * Draws a floating, spinning green sphere above a block entity and now and then spawns a small
 * particle near it. The render method derives a bob offset and a spin value from world time plus
 * partial tick and applies them to the pose stack. renderMarbleSphere then builds three layers
 * from latitude/longitude grids: a core and a small bright highlight in one consumer, and a larger
 * translucent shell in a second one. Each emit helper fixes one layer's colour and alpha, and the
 * core and shell shade by a fixed light direction. Particles are placed in world coordinates using
 * the same bob, so their height follows the orb.
 */
package velvador.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class HopperOrbRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    private static final ResourceLocation WHITE_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/misc/white.png");

    /**
     * The context is not used; the renderer keeps no per-instance state.
     */
    public HopperOrbRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Level level = blockEntity.m_58904_();
        // Without a level there is no time to animate from and nowhere to spawn particles, so
        // nothing is drawn.
        if (level == null) {
            return;
        }

        // Adding partialTick smooths motion between ticks: at game time 100 with partialTick 0.25,
        // time is 100.25.
        double time = level.m_46467_() + (double) partialTick;
        // bob swings between -0.05 and 0.05 with a period of 2π/0.16, about 39 ticks, around the
        // base height of 0.7.
        float bob = (float) (Math.sin(time * 0.16d) * 0.05d);
        // spin grows by 1.7 per tick and wraps at 360: at time 300 it is 510 % 360 = 150.
        float spin = (float) ((time * 1.7d) % 360.0d);

        poseStack.m_85836_();
        poseStack.m_85837_(0.5d, 0.7d + bob, 0.5d);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(spin));

        renderMarbleSphere(poseStack, buffer, packedLight, packedOverlay);

        poseStack.m_85849_();

        // The block position gives world coordinates here rather than the pose stack, and bob is
        // passed so that particle height tracks the orb.
        spawnOrbitParticles(level, blockEntity.m_58899_(), bob);
    }

    /**
     * Draws a core sphere and a small highlight into the core consumer, then a slightly larger
     * translucent shell into its own consumer.
     */
    private void renderMarbleSphere(PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110446_(WHITE_TEXTURE));
        // Both matrices are read once and reused for every vertex of all three layers; they
        // already include the offset and rotation applied by the caller.
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normalMatrix = poseStack.m_85850_().m_252943_();

        // 36 bands by 48 slices; every extra cell adds 4 vertices to the core and 4 to the shell.
        int latSegments = 36;
        int lonSegments = 48;
        float radius = 0.16f;
        // The shell is 0.012 larger than the core, which keeps its translucent surface outside
        // both the core and the highlight.
        float shellRadius = 0.172f;

        // Each latitude/longitude cell becomes one quad of the core, and in the second pass one of
        // the translucent shell.
        for (int lat = 0; lat < latSegments; lat++) {
            float v0 = (float) lat / (float) latSegments;
            float v1 = (float) (lat + 1) / (float) latSegments;
            // phi runs from -π/2 at the first band to π/2 at the end of the last band, covering
            // pole to pole in 5-degree steps for 36 bands.
            float phi0 = (float) (Math.PI * v0 - Math.PI * 0.5d);
            float phi1 = (float) (Math.PI * v1 - Math.PI * 0.5d);

            for (int lon = 0; lon < lonSegments; lon++) {
                float u0 = (float) lon / (float) lonSegments;
                float u1 = (float) (lon + 1) / (float) lonSegments;
                // theta covers one full turn in 7.5-degree steps for 48 slices; the last slice
                // ends at 2π, where the first begins.
                float theta0 = (float) (Math.PI * 2.0d * u0);
                float theta1 = (float) (Math.PI * 2.0d * u1);

                // Each corner is a point on the unit sphere. It is used unscaled as the normal and
                // scaled by the radius as the position; 00 is (phi0, theta0) and 11 is (phi1,
                // theta1).
                float x00 = (float) (Math.cos(phi0) * Math.cos(theta0));
                float y00 = (float) Math.sin(phi0);
                float z00 = (float) (Math.cos(phi0) * Math.sin(theta0));

                float x10 = (float) (Math.cos(phi1) * Math.cos(theta0));
                float y10 = (float) Math.sin(phi1);
                float z10 = (float) (Math.cos(phi1) * Math.sin(theta0));

                float x11 = (float) (Math.cos(phi1) * Math.cos(theta1));
                float y11 = (float) Math.sin(phi1);
                float z11 = (float) (Math.cos(phi1) * Math.sin(theta1));

                float x01 = (float) (Math.cos(phi0) * Math.cos(theta1));
                float y01 = (float) Math.sin(phi0);
                float z01 = (float) (Math.cos(phi0) * Math.sin(theta1));

                // The entity render types draw quads, so each cell is one quad (00,10,11,01); 36×48
                // cells give 6912 vertices per layer. At the poles each quad collapses to a
                // triangle.
                emitVertex(consumer, pose, normalMatrix, x00 * radius, y00 * radius, z00 * radius, x00, y00, z00, packedLight, packedOverlay);
                emitVertex(consumer, pose, normalMatrix, x10 * radius, y10 * radius, z10 * radius, x10, y10, z10, packedLight, packedOverlay);
                emitVertex(consumer, pose, normalMatrix, x11 * radius, y11 * radius, z11 * radius, x11, y11, z11, packedLight, packedOverlay);
                emitVertex(consumer, pose, normalMatrix, x01 * radius, y01 * radius, z01 * radius, x01, y01, z01, packedLight, packedOverlay);
            }
        }

        // The highlight centre (0.06, 0.06, -0.07) lies 0.11 from the core centre, so with radius
        // 0.05 its outermost point reaches exactly 0.16, the core radius, and stays inside the
        // 0.172 shell.
        renderHighlight(pose, normalMatrix, consumer, packedLight, packedOverlay, 0.05f, 0.06f, 0.06f, -0.07f);

        // The source that block entities draw into can share one builder between render types, so
        // asking for the shell's type ends the core's batch and hands its builder on. The shell is
        // therefore asked for only once the core and highlight are drawn.
        VertexConsumer shellConsumer = buffer.m_6299_(RenderType.m_110473_(WHITE_TEXTURE));
        // The shell repeats the core's grid exactly; only the scale, shellRadius, and the
        // colouring from emitShellVertex differ.
        for (int lat = 0; lat < latSegments; lat++) {
            float v0 = (float) lat / (float) latSegments;
            float v1 = (float) (lat + 1) / (float) latSegments;
            float phi0 = (float) (Math.PI * v0 - Math.PI * 0.5d);
            float phi1 = (float) (Math.PI * v1 - Math.PI * 0.5d);

            for (int lon = 0; lon < lonSegments; lon++) {
                float u0 = (float) lon / (float) lonSegments;
                float u1 = (float) (lon + 1) / (float) lonSegments;
                float theta0 = (float) (Math.PI * 2.0d * u0);
                float theta1 = (float) (Math.PI * 2.0d * u1);

                float x00 = (float) (Math.cos(phi0) * Math.cos(theta0));
                float y00 = (float) Math.sin(phi0);
                float z00 = (float) (Math.cos(phi0) * Math.sin(theta0));

                float x10 = (float) (Math.cos(phi1) * Math.cos(theta0));
                float y10 = (float) Math.sin(phi1);
                float z10 = (float) (Math.cos(phi1) * Math.sin(theta0));

                float x11 = (float) (Math.cos(phi1) * Math.cos(theta1));
                float y11 = (float) Math.sin(phi1);
                float z11 = (float) (Math.cos(phi1) * Math.sin(theta1));

                float x01 = (float) (Math.cos(phi0) * Math.cos(theta1));
                float y01 = (float) Math.sin(phi0);
                float z01 = (float) (Math.cos(phi0) * Math.sin(theta1));

                emitShellVertex(shellConsumer, pose, normalMatrix, x00 * shellRadius, y00 * shellRadius, z00 * shellRadius, x00, y00, z00, packedLight, packedOverlay);
                emitShellVertex(shellConsumer, pose, normalMatrix, x10 * shellRadius, y10 * shellRadius, z10 * shellRadius, x10, y10, z10, packedLight, packedOverlay);
                emitShellVertex(shellConsumer, pose, normalMatrix, x11 * shellRadius, y11 * shellRadius, z11 * shellRadius, x11, y11, z11, packedLight, packedOverlay);
                emitShellVertex(shellConsumer, pose, normalMatrix, x01 * shellRadius, y01 * shellRadius, z01 * shellRadius, x01, y01, z01, packedLight, packedOverlay);
            }
        }
    }

    /**
     * Builds a small sphere of the given radius around (cx, cy, cz) in the orb's local space on a
     * coarser 12 by 16 grid: 192 quads, or 768 vertices.
     */
    private void renderHighlight(Matrix4f pose, Matrix3f normalMatrix, VertexConsumer consumer, int packedLight, int packedOverlay, float radius, float cx, float cy, float cz) {
        int latSegments = 12;
        int lonSegments = 16;

        for (int lat = 0; lat < latSegments; lat++) {
            float v0 = (float) lat / (float) latSegments;
            float v1 = (float) (lat + 1) / (float) latSegments;
            float phi0 = (float) (Math.PI * v0 - Math.PI * 0.5d);
            float phi1 = (float) (Math.PI * v1 - Math.PI * 0.5d);

            for (int lon = 0; lon < lonSegments; lon++) {
                float u0 = (float) lon / (float) lonSegments;
                float u1 = (float) (lon + 1) / (float) lonSegments;
                float theta0 = (float) (Math.PI * 2.0d * u0);
                float theta1 = (float) (Math.PI * 2.0d * u1);

                float x00 = (float) (Math.cos(phi0) * Math.cos(theta0));
                float y00 = (float) Math.sin(phi0);
                float z00 = (float) (Math.cos(phi0) * Math.sin(theta0));

                float x10 = (float) (Math.cos(phi1) * Math.cos(theta0));
                float y10 = (float) Math.sin(phi1);
                float z10 = (float) (Math.cos(phi1) * Math.sin(theta0));

                float x11 = (float) (Math.cos(phi1) * Math.cos(theta1));
                float y11 = (float) Math.sin(phi1);
                float z11 = (float) (Math.cos(phi1) * Math.sin(theta1));

                float x01 = (float) (Math.cos(phi0) * Math.cos(theta1));
                float y01 = (float) Math.sin(phi0);
                float z01 = (float) (Math.cos(phi0) * Math.sin(theta1));

                // The normals come from the unit grid before the offset, so they point outward
                // from the highlight's own centre, not from the core's centre.
                emitHighlightVertex(consumer, pose, normalMatrix, cx + x00 * radius, cy + y00 * radius, cz + z00 * radius, x00, y00, z00, packedLight, packedOverlay);
                emitHighlightVertex(consumer, pose, normalMatrix, cx + x10 * radius, cy + y10 * radius, cz + z10 * radius, x10, y10, z10, packedLight, packedOverlay);
                emitHighlightVertex(consumer, pose, normalMatrix, cx + x11 * radius, cy + y11 * radius, cz + z11 * radius, x11, y11, z11, packedLight, packedOverlay);
                emitHighlightVertex(consumer, pose, normalMatrix, cx + x01 * radius, cy + y01 * radius, cz + z01 * radius, x01, y01, z01, packedLight, packedOverlay);
            }
        }
    }

    private void emitVertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normalMatrix, float x, float y, float z, float nx, float ny, float nz, int packedLight, int packedOverlay) {
        // Simple directional shading baked into the vertex colour
        float lightDir = Math.max(0.0f, (nx * -0.3f) + (ny * 0.8f) + (nz * -0.5f));
        // lightDir is the dot product of the normal with (-0.3, 0.8, -0.5), floored at zero, and
        // can reach at most √0.98 ≈ 0.99. At the top pole it is 0.8, giving (100, 226, 92); on
        // faces turned away it is 0, giving (28, 170, 44). With these weights the 255 caps are
        // never reached.
        int r = Math.min(255, (int) (28.0f + lightDir * 90.0f));
        int g = Math.min(255, (int) (170.0f + lightDir * 70.0f));
        int b = Math.min(255, (int) (44.0f + lightDir * 60.0f));

        consumer.m_252986_(pose, x, y, z)
                .m_6122_(r, g, b, 255)
                .m_7421_(0.0f, 0.0f)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_252939_(normalMatrix, nx, ny, nz)
                .m_5752_();
    }

    private void emitHighlightVertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normalMatrix, float x, float y, float z, float nx, float ny, float nz, int packedLight, int packedOverlay) {
        // The highlight is not shaded: every vertex is (230, 255, 230) at full alpha, so it shows
        // as a flat bright spot.
        consumer.m_252986_(pose, x, y, z)
                .m_6122_(230, 255, 230, 255)
                .m_7421_(0.0f, 0.0f)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_252939_(normalMatrix, nx, ny, nz)
                .m_5752_();
    }

    private void emitShellVertex(VertexConsumer consumer, Matrix4f pose, Matrix3f normalMatrix, float x, float y, float z, float nx, float ny, float nz, int packedLight, int packedOverlay) {
        // Uses the same light weighting as the core, with a lighter base and a narrower spread: at
        // the top pole the colour is (166, 234, 198).
        float lightDir = Math.max(0.0f, (nx * -0.3f) + (ny * 0.8f) + (nz * -0.5f));
        int r = Math.min(255, (int) (130.0f + lightDir * 45.0f));
        int g = Math.min(255, (int) (210.0f + lightDir * 30.0f));
        int b = Math.min(255, (int) (170.0f + lightDir * 35.0f));

        // An alpha of 58 out of 255, about 23%, lets the core show through the shell.
        consumer.m_252986_(pose, x, y, z)
                .m_6122_(r, g, b, 58)
                .m_7421_(0.0f, 0.0f)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_252939_(normalMatrix, nx, ny, nz)
                .m_5752_();
    }

    private void spawnOrbitParticles(Level level, BlockPos pos, float bob) {
        // The method goes on only when this draw is 0.1 or less; any larger draw ends the call
        // with no particle.
        if (level.f_46441_.m_188501_() > 0.1f) {
            return;
        }

        double angle = level.f_46441_.m_188500_() * Math.PI * 2.0d;
        // A second draw widens the radius beyond 0.18; a draw of 0.5 gives 0.205, outside the
        // 0.172 shell.
        double radius = 0.18d + (level.f_46441_.m_188500_() * 0.05d);
        double x = pos.m_123341_() + 0.5d + Math.cos(angle) * radius;
        // Height starts at 0.72, just above the 0.7 sphere centre, plus bob; a draw of 0 or 1
        // shifts it by -0.05 or +0.05.
        double y = pos.m_123342_() + 0.72d + bob + ((level.f_46441_.m_188500_() - 0.5d) * 0.1d);
        double z = pos.m_123343_() + 0.5d + Math.sin(angle) * radius;

        double vx = (level.f_46441_.m_188500_() - 0.5d) * 0.003d;
        // The sideways speeds centre on zero, while vy is at least 0.002 for any non-negative
        // draw, so each particle drifts upward.
        double vy = 0.002d + (level.f_46441_.m_188500_() * 0.003d);
        double vz = (level.f_46441_.m_188500_() - 0.5d) * 0.003d;

        level.m_7106_(ParticleTypes.f_175827_, x, y, z, vx, vy, vz);
    }

}
