// Stand-in for Changed's RoombaCharger.
package net.ltxprogrammer.changed.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RoombaCharger extends Block {
    public RoombaCharger() { super(new BlockBehaviour.Properties()); }
}
