// Stand-in for Changed's RoombaRenderer.
package net.ltxprogrammer.changed.client.renderer;

import net.ltxprogrammer.changed.client.renderer.model.RoombaModel;
import net.ltxprogrammer.changed.entity.robot.Roomba;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class RoombaRenderer extends LivingEntityRenderer<Roomba, RoombaModel> {
    public RoombaRenderer() { super(new RoombaModel(), ResourceLocation.m_135820_("changed:textures/roomba.png")); }
}
