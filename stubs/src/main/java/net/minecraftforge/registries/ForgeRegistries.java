// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>() {
        private final Map<EntityType<?>, ResourceLocation> keys = new HashMap<>();

        // Accepts entries at any time; Forge rejects them once frozen.
        public void register(ResourceLocation key, EntityType<?> value) { keys.put(value, key); }

        public ResourceLocation getKey(EntityType<?> value) { return keys.get(value); }
    };
}
