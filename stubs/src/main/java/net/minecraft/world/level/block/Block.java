// Stand-in for Minecraft's Block, with Forge's getLightEmission.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
    public Block(BlockBehaviour.Properties properties) {}

    /**
     * Always 0; Forge returns the state's emission.
     */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) { return 0; }
}
