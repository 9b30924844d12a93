// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

public class ModelPart {
    private final Map<String, ModelPart> children;
    private List<Float> pos = List.of(0.0F, 0.0F, 0.0F), rotation = pos;

    public ModelPart(Map<String, ModelPart> children) { this.children = children; }

    public boolean m_233562_(String name) { return children.containsKey(name); }

    /**
     * A missing child gives null here; Minecraft's ModelPart throws NoSuchElementException.
     */
    public ModelPart m_171324_(String name) { return children.get(name); }

    public void m_104227_(float x, float y, float z) { pos = List.of(x, y, z); }

    public void m_171327_(float xRot, float yRot, float zRot) { rotation = List.of(xRot, yRot, zRot); }

    public String toString() { return pos + " rotation " + rotation; }
}
