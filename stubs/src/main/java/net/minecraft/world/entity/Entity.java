// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

public abstract class Entity {
    private final EntityType<?> type;

    protected Entity(EntityType<?> type) { this.type = type; }

    public EntityType<?> m_6095_() { return type; }
}
