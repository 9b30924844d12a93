// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;

    public RenderType(String name, ResourceLocation texture) { this.name = name + " " + texture; }

    /**
     * Builds a new object on each call, whereas Minecraft caches eyes render types.
     */
    public static RenderType m_110488_(ResourceLocation texture) { return new RenderType("eyes", texture); }

    public String toString() { return name; }
}
