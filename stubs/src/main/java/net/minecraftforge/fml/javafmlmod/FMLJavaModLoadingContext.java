// Stand-in for FML's FMLJavaModLoadingContext.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.*;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final IEventBus modEventBus;
    public final List<ModConfig> configs = new ArrayList<>();

    public FMLJavaModLoadingContext(String modId, IEventBus modEventBus) {
        this.modId = modId;
        this.modEventBus = modEventBus;
    }

    public IEventBus getModEventBus() { return modEventBus; }

    /**
     * Only records the config; no file is ever loaded, unlike FML.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec) { configs.add(new ModConfig(type, spec, modId)); }
}
