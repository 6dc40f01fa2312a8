/*
 * Gate whose two inputs come from opposite sides along the facing axis, with its two outputs on
 * the sides reached by rotating facing. Its flow matches the other two-output gate. A neighbour
 * change queues at most one tick, and the tick evaluates the DoubleInputOutputFunction and writes
 * inputs, outputs and the powered flag to the state. The power queries only read OUTPUT_LEFT and
 * OUTPUT_RIGHT from that state. The strength override evaluates without writing, returning 15 when
 * either output is on and 0 otherwise.
 */
package me.gamma.redlogic.objects.blocks;

import java.util.Random;

import me.gamma.redlogic.util.PolyTypes.BiType;
import me.gamma.redlogic.util.functions.DoubleInputOutputFunction;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RedstoneDiodeBlock;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Inputs at the front and back, outputs on the two sides. The state flags mirror the last
 * scheduled tick.
 */
public class DoubleOppositeInputOutputGate extends RedstoneDiodeBlock {
    public static final BooleanProperty INPUT_FRONT = BooleanProperty.func_177716_a("input_front");
    public static final BooleanProperty INPUT_BACK = BooleanProperty.func_177716_a("input_back");
    public static final BooleanProperty OUTPUT_LEFT = BooleanProperty.func_177716_a("output_left");
    public static final BooleanProperty OUTPUT_RIGHT = BooleanProperty.func_177716_a("output_right");
    private DoubleInputOutputFunction function;
    /**
     * Delay in ticks before the outputs follow the inputs; the one-argument constructor uses 2.
     */
    private int delay;

    public DoubleOppositeInputOutputGate(DoubleInputOutputFunction function, int delay) {
        // Copies its base properties from a different vanilla block than the other two gates use.
        super(Block.Properties.func_200950_a(Blocks.field_196633_cV));
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_185512_D, Direction.NORTH)
                .func_206870_a(field_196348_c, false)
                .func_206870_a(INPUT_FRONT, false)
                .func_206870_a(INPUT_BACK, false)
                .func_206870_a(OUTPUT_LEFT, false)
                .func_206870_a(OUTPUT_RIGHT, false)
        );
        this.function = function;
        this.delay = delay;
    }

    public DoubleOppositeInputOutputGate(DoubleInputOutputFunction function) {
        this(function, 2);
    }

    @Override
    protected int func_196346_i(BlockState state) {
        return delay;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D, field_196348_c, INPUT_FRONT, INPUT_BACK, OUTPUT_LEFT, OUTPUT_RIGHT);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    // Outputs are emitted to the two sides perpendicular to the facing direction
    @Override
    public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        Direction facing = blockState.func_177229_b(field_185512_D);
        // OUTPUT_LEFT is reported on facing.func_176735_f() and OUTPUT_RIGHT on
        // facing.func_176746_e(). Every other side, including the input sides, reads 0.
        if (side == facing.func_176735_f()) return blockState.func_177229_b(OUTPUT_LEFT) ? 15 : 0;
        if (side == facing.func_176746_e()) return blockState.func_177229_b(OUTPUT_RIGHT) ? 15 : 0;
        return 0;
    }

    @Override
    public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        // Delegates so both power queries report the same value for each side.
        return this.func_176211_b(blockState, blockAccess, pos, side);
    }

    @Override
    protected int func_176397_f(World worldIn, BlockPos pos, BlockState state) {
        BiType<Boolean, Boolean> result = isTrue(worldIn, pos, state, false);
        // Demultiplexer example: front on and back off gives (true, false), so the result is 15.
        // With front off, both outputs are off and the result is 0.
        return (!result.getFirst() && !result.getSecond()) ? 0 : 15;
    }

    @Override
    protected void func_176398_g(World worldIn, BlockPos pos, BlockState state) {
        // Either output may change while the powered flag stays the same, so every input change
        // queues a tick unless one is pending.
        if (!worldIn.func_205220_G_().func_205361_b(pos, this)) {
            // Only one tick is kept pending, so a burst of input changes is resolved once, using
            // the inputs present when the tick runs.
            worldIn.func_205220_G_().func_205362_a(pos, this, this.func_196346_i(state), this.func_176402_i(worldIn, pos, state) ? TickPriority.EXTREMELY_HIGH : TickPriority.HIGH);
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        // The outputs switch here, one delay after the input change.
        this.isTrue(worldIn, pos, state, true);
    }

    private BiType<Boolean, Boolean> isTrue(World worldIn, BlockPos pos, BlockState state, boolean update) {
        Direction facing = state.func_177229_b(field_185512_D);
        // INPUT_FRONT is read on facing.func_176734_d() and INPUT_BACK on facing itself. The
        // function receives them in that order.
        boolean input_front = isSidePowered(worldIn, pos, facing.func_176734_d());
        boolean input_back = isSidePowered(worldIn, pos, facing);
        // The evaluation is identical with or without update, so the strength override and the
        // tick agree on the outputs for the same inputs.
        BiType<Boolean, Boolean> result = function.apply(input_front, input_back);
        // On the scheduled tick, computing the result also writes the block state to the world.
        if (update) worldIn.func_175656_a(pos,
                state.func_206870_a(INPUT_FRONT, input_front)
                        .func_206870_a(INPUT_BACK, input_back)
                        .func_206870_a(OUTPUT_LEFT, result.getFirst())
                        .func_206870_a(OUTPUT_RIGHT, result.getSecond())
                        .func_206870_a(field_196348_c, result.getFirst() || result.getSecond())
        );
        return result;
    }

    private boolean isSidePowered(World worldIn, BlockPos pos, Direction side) {
        BlockPos blockpos = pos.func_177972_a(side);
        int i = worldIn.func_175651_c(blockpos, side);
        // Any direct signal counts. Failing that, a neighbour of the compared block counts when
        // its RedstoneWireBlock property is above zero.
        if (i > 0) return true;

        BlockState blockstate = worldIn.func_180495_p(blockpos);
        return blockstate.func_177230_c() == Blocks.field_150488_af && blockstate.func_177229_b(RedstoneWireBlock.field_176351_O) > 0;
    }
}
