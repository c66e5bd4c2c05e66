// Stand-in for the host type MultiBufferSource: a vertex consumer for each render type.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /**
     * Host side: keeps each finished vertex, as {x, y, z, r, g, b, a} after the pose, per render type.
     * Like the game's immediate source that block entities draw into, one shared builder serves
     * every render type, so a vertex lands in the type that was asked for last.
     */
    final class Recorder implements MultiBufferSource {
        private final Map<RenderType, List<float[]>> vertices = new LinkedHashMap<>();
        private List<float[]> finished;

        private final VertexConsumer shared = new VertexConsumer() {
            private final float[] vertex = new float[7];

            @Override
            public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
                Vector3f position = matrix.transformPosition(x, y, z, new Vector3f());
                vertex[0] = position.x;
                vertex[1] = position.y;
                vertex[2] = position.z;
                return this;
            }

            @Override
            public VertexConsumer m_6122_(int r, int g, int b, int a) {
                vertex[3] = r;
                vertex[4] = g;
                vertex[5] = b;
                vertex[6] = a;
                return this;
            }

            @Override
            public VertexConsumer m_7421_(float u, float v) {
                return this;
            }

            @Override
            public VertexConsumer m_86008_(int overlay) {
                return this;
            }

            @Override
            public VertexConsumer m_85969_(int light) {
                return this;
            }

            @Override
            public VertexConsumer m_252939_(Matrix3f matrix, float x, float y, float z) {
                return this;
            }

            @Override
            public void m_5752_() {
                finished.add(vertex.clone());
            }
        };

        public Map<RenderType, List<float[]>> vertices() {
            return vertices;
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            finished = vertices.computeIfAbsent(type, t -> new ArrayList<>());
            return shared;
        }
    }
}
