// Stand-in for Changed's RoombaModel.
package net.ltxprogrammer.changed.client.renderer.model;

import com.mojang.blaze3d.vertex.*;

import net.ltxprogrammer.changed.entity.robot.Roomba;
import net.minecraft.client.model.EntityModel;

public class RoombaModel extends EntityModel<Roomba> {
    /**
     * Reports light and overlay; renders no parts.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        buffer.draw(packedLight, packedOverlay);
    }
}
