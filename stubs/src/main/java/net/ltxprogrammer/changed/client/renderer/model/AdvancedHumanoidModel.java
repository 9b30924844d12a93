// Stand-in for Changed's AdvancedHumanoidModel.
package net.ltxprogrammer.changed.client.renderer.model;

import net.ltxprogrammer.changed.entity.ChangedEntity;

public abstract class AdvancedHumanoidModel<T extends ChangedEntity> {
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
