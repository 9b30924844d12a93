// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Map<Property<?>, Comparable<?>> values) { this.values = values; }

    /**
     * An unset property gives null; Minecraft's throws IllegalArgumentException.
     */
    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return (T) values.get(property); }
}
