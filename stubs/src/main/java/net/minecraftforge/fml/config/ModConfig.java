// Stand-in for FML's ModConfig.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { CLIENT }

    private final IConfigSpec<?> spec;
    public final String fileName;

    public ModConfig(Type type, IConfigSpec<?> spec, String modId) {
        this.spec = spec;
        this.fileName = modId + "-" + type.name().toLowerCase() + ".toml";
    }

    public IConfigSpec<?> getSpec() { return spec; }
}
