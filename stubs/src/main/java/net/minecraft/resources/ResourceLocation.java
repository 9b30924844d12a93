// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public class ResourceLocation {
    private final String id;

    private ResourceLocation(String id) { this.id = id; }

    /**
     * Never validates the id, unlike Minecraft.
     */
    public static ResourceLocation m_135820_(String id) { return new ResourceLocation(id); }

    public String toString() { return id; }
}
