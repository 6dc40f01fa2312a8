/*
 * Runs a RedstoneClock block each tick. While the block's INPUT flag is set, it holds CLOCK off
 * and POWER at 0. Otherwise it asks the block to update its power whenever the world counter is a
 * multiple of FREQUENCY + 1.
 */
package me.gamma.redlogic.objects.tiles;

import me.gamma.redlogic.init.TileEntityTypeRegistry;
import me.gamma.redlogic.objects.blocks.RedstoneClock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class RedstoneClockTileEntity extends TileEntity implements ITickableTileEntity {
    public RedstoneClockTileEntity(TileEntityType<?> tileEntityTypeIn) {
        super(tileEntityTypeIn);
    }

    /**
     * This constructor gets its type from the registry; the other one takes the type as an
     * argument.
     */
    public RedstoneClockTileEntity() {
        super(TileEntityTypeRegistry.REDSTONE_CLOCK_TILE_ENTITY.get());
    }

    @Override
    public void func_73660_a() {
        BlockState state = field_145850_b.func_180495_p(field_174879_c);

        // Remove power on input
        boolean input = state.func_177229_b(RedstoneClock.INPUT);
        if (input) {
            // INPUT is written back as true, so the clock stays held off on every tick until
            // something else clears it.
            field_145850_b.func_175656_a(field_174879_c, state.func_206870_a(RedstoneClock.CLOCK, false).func_206870_a(RedstoneClock.INPUT, true).func_206870_a(RedstoneClock.POWER, 0));
        } else {
            int frequency = state.func_177229_b(RedstoneClock.FREQUENCY);
            if (field_145850_b != null && !field_145850_b.func_201670_d()) {
                // The period is frequency + 1 ticks; for example, frequency 3 fires at counter
                // values 0, 4 and 8. The + 1 also makes frequency 0 fire every tick instead of
                // dividing by zero.
                if (field_145850_b.func_82737_E() % (frequency + 1) == 0) {
                    Block block = state.func_177230_c();
                    // The cast happens only when the block at this position is a RedstoneClock.
                    if (block instanceof RedstoneClock) {
                        RedstoneClock clock = (RedstoneClock) block;
                        clock.updatePower(field_145850_b, field_174879_c, state);
                    }
                }
            }
        }
    }
}
