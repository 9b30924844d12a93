package uk.brirolio.changed_cosmetic_patch.mixin;

import net.ltxprogrammer.changed.block.RoombaCharger;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.spongepowered.asm.mixin.Mixin;

import uk.brirolio.changed_cosmetic_patch.Config;

/**
 * Extends Block only so that getLightEmission can be overridden; the override is merged into
 * RoombaCharger.
 */
@Mixin(RoombaCharger.class)
public class RoombaChargerMixin extends Block {

    // Block constructor requires Properties
    public RoombaChargerMixin(BlockBehaviour.Properties properties) {
        // Present only because Block has no no-argument constructor.
        super(properties);
    }

    @Override
    public int getLightEmission(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
        // Read the charger's boolean state property
        boolean isConnected = blockState.m_61143_(BlockStateProperties.f_61445_);

        // Return light level 7 if set AND config is enabled
        if (isConnected && Config.boolRoombaChargerGlow) {
            // Block light runs from 0 to 15, so 7 is a moderate glow.
            return 7;
        }

        // Otherwise return the default light emission
        return super.getLightEmission(blockState, blockGetter, blockPos);
    }
}
