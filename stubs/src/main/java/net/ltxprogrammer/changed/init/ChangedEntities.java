// Stand-in for Changed's ChangedEntities.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.entity.robot.Roomba;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.RegistryObject;

public class ChangedEntities {
    public static final RegistryObject<EntityType<Roomba>> ROOMBA = new RegistryObject<>(new EntityType<>());
}
