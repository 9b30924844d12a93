/*
 * Render layer that draws the robot's model a second time with an eye texture at a fixed light
 * value, so the eyes look emissive. It draws nothing when the config switch is off, or when the
 * robot's charge is zero or less and always-glow is off. Both settings are read from Config's
 * cached booleans, so toggles apply on the next frame.
 */
package uk.brirolio.changed_cosmetic_patch.client.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.ltxprogrammer.changed.entity.robot.AbstractRobot;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import uk.brirolio.changed_cosmetic_patch.Config;

public class RoombaEyesLayer<T extends AbstractRobot, M extends EntityModel<T>> extends RenderLayer<T, M> {

    /**
     * Built once from a namespaced string that points into this mod's texture assets.
     */
    private static final ResourceLocation ROOMBA_EYES = ResourceLocation.m_135820_("changed_cosmetic_patch:textures/roomba_e.png");

    public RoombaEyesLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {

        // SAFETY CHECKS
        if (ROOMBA_EYES == null) { return; }

        if (!Config.boolRoombaEyes) {
            return; // Don't render eyes if config value is false
        }

        // A charge of zero or below hides the eyes, unless always-glow overrides it.
        if (entity.getCharge() <= 0 && !Config.boolRoombaAlwaysGlow) {
            return; // No charge left and always-glow is disabled
        }

        // Gets a vertex consumer for a render type built from the eye texture; the model is then
        // drawn into it.
        VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110488_(ROOMBA_EYES));

        // 15728880 is full brightness, rendered without overlay
        this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
