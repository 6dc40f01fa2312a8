/*
 * Redstone clock block whose output level lives in its own state and is changed only through
 * updatePower. Each updatePower call flips CLOCK and sets POWER to 15 or 0 to match it. The
 * strength override records the input from the facing neighbour, recomputes the powered flag and
 * returns the stored POWER. A tile entity of the registered clock type is attached to every state
 * of this block, and using the block steps FREQUENCY.
 */
package me.gamma.redlogic.objects.blocks;

import me.gamma.redlogic.init.TileEntityTypeRegistry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RedstoneDiodeBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class RedstoneClock extends RedstoneDiodeBlock {
    /**
     * FREQUENCY ranges from 0 to 15. Cycling it from 15 wraps back to 0.
     */
    public static final IntegerProperty FREQUENCY = IntegerProperty.func_177719_a("frequency", 0, 15);
    public static final BooleanProperty INPUT = BooleanProperty.func_177716_a("input");
    public static final BooleanProperty CLOCK = BooleanProperty.func_177716_a("clock");
    /**
     * Stored output level, which updatePower sets to either 15 or 0.
     */
    public static final IntegerProperty POWER = BlockStateProperties.field_208136_ak;

    public RedstoneClock() {
        super(Block.Properties.func_200950_a(Blocks.field_196633_cV));
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_185512_D, Direction.NORTH)
                .func_206870_a(field_196348_c, false)
                .func_206870_a(FREQUENCY, 0)
                .func_206870_a(INPUT, false)
                .func_206870_a(CLOCK, false)
                .func_206870_a(POWER, 0)
        );
    }

    @Override
    protected int func_196346_i(BlockState state) {
        // No delay, so the diode timing adds nothing beyond the clock phase itself.
        return 0;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D, field_196348_c, FREQUENCY, INPUT, CLOCK, POWER);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        // Connects only on the facing side and on the side func_176734_d gives for it.
        return side == state.func_177229_b(field_185512_D) || side == state.func_177229_b(field_185512_D).func_176734_d();
    }

    // Cycles the clock frequency when a player who may edit the world uses the block
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        if (!player.field_71075_bZ.field_75099_e) return ActionResultType.FAIL;
        worldIn.func_175656_a(pos, state.func_177231_a(FREQUENCY));
        return ActionResultType.SUCCESS;
    }

    @Override
    public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        // Emits POWER only towards the side equal to facing; every other side reads 0.
        return side == blockState.func_177229_b(field_185512_D) ? blockState.func_177229_b(POWER) : 0;
    }

    @Override
    protected int func_176397_f(World worldIn, BlockPos pos, BlockState state) {
        Direction facing = state.func_177229_b(field_185512_D);
        int power = state.func_177229_b(POWER);
        // The input comes from the neighbour in the facing direction, the same side the output is
        // reported on.
        boolean input = worldIn.func_175640_z(pos.func_177972_a(facing));
        // The powered flag stays on while the output is high or the input is on. This call writes
        // the state, so every strength query updates INPUT as well.
        worldIn.func_175656_a(pos, state.func_206870_a(INPUT, input).func_206870_a(field_196348_c, power > 0 || input));
        return power;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return TileEntityTypeRegistry.REDSTONE_CLOCK_TILE_ENTITY.get().func_200968_a();
    }

    // Flips the clock phase and sets the output power to match it
    public void updatePower(World worldIn, BlockPos pos, BlockState state) {
        state = state.func_177231_a(CLOCK);
        // Example: with CLOCK off, the flip turns it on, giving POWER 15 and powered true. The
        // next call turns CLOCK off, giving POWER 0, and powered then follows INPUT. The state
        // written is built from the argument, so callers pass the current world state to keep
        // INPUT and FREQUENCY.
        worldIn.func_175656_a(pos, state.func_206870_a(POWER, state.func_177229_b(CLOCK) ? 15 : 0).func_206870_a(field_196348_c, state.func_177229_b(CLOCK) || state.func_177229_b(INPUT)));
    }
}
