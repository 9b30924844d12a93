// Stand-in for Changed's Roomba.
package net.ltxprogrammer.changed.entity.robot;

import net.minecraft.world.entity.EntityType;

public class Roomba extends AbstractRobot {
    public Roomba(EntityType<Roomba> type, float charge) { super(type, charge); }
}
