// Stand-in for a humanoid model of Changed's.
package net.ltxprogrammer.changed.client.renderer.model;

import java.util.Map;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.model.geom.ModelPart;

public class PawsHumanoidModel extends AdvancedHumanoidModel<ChangedEntity> {
    public final ModelPart RightArm, LeftArm;

    public PawsHumanoidModel(boolean pawBeans) {
        RightArm = new ModelPart(pawBeans ? Map.of("RightArmPawBeans", new ModelPart(Map.of())) : Map.of());
        LeftArm = new ModelPart(pawBeans ? Map.of("LeftArmPawBeans", new ModelPart(Map.of())) : Map.of());
    }
}
