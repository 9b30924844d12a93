// Stand-in for Changed's ChangedEntity.
package net.ltxprogrammer.changed.entity;

import net.minecraft.world.entity.*;

public class ChangedEntity extends Entity {
    public ChangedEntity(EntityType<? extends ChangedEntity> type) { super(type); }
}
