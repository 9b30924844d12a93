// Stand-in for Changed's AbstractRobot.
package net.ltxprogrammer.changed.entity.robot;

import net.minecraft.world.entity.*;

public abstract class AbstractRobot extends Entity {
    private final float charge;

    protected AbstractRobot(EntityType<? extends AbstractRobot> type, float charge) {
        super(type);
        this.charge = charge;
    }

    public float getCharge() { return charge; }
}
