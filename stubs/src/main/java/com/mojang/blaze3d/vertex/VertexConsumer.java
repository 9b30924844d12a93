// Stand-in for Mojang's VertexConsumer: a draw's light and overlay, no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void draw(int packedLight, int packedOverlay);
}
