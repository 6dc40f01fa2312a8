/*
 * Gate with two inputs and two outputs, driven by a DoubleInputOutputFunction. A neighbour change
 * queues a tick through the overridden scheduling method. The tick calls isTrue with update set,
 * which reads both inputs and writes them, both outputs and the powered flag into the block state.
 * The two power queries only read OUTPUT and OUTPUT_RIGHT from that state, so what neighbours see
 * changes only on ticks. The strength override evaluates without writing and reports 15 when
 * either output is on.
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
 * Two inputs, behind and on one side, and two outputs. The input and output flags in the state
 * mirror the last scheduled tick.
 */
public class DoubleInputOutputGate extends RedstoneDiodeBlock {
    public static final BooleanProperty INPUT = BooleanProperty.func_177716_a("input");
    public static final BooleanProperty INPUT_LEFT = BooleanProperty.func_177716_a("input_left");
    public static final BooleanProperty OUTPUT = BooleanProperty.func_177716_a("output");
    public static final BooleanProperty OUTPUT_RIGHT = BooleanProperty.func_177716_a("output_right");
    private DoubleInputOutputFunction function;
    /**
     * Delay in ticks between an input change and the outputs switching; the one-argument
     * constructor uses 2.
     */
    private int delay;

    public DoubleInputOutputGate(DoubleInputOutputFunction function, int delay) {
        super(Block.Properties.func_200950_a(Blocks.field_196762_fd));
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_185512_D, Direction.NORTH)
                .func_206870_a(field_196348_c, false)
                .func_206870_a(INPUT, false)
                .func_206870_a(INPUT_LEFT, false)
                .func_206870_a(OUTPUT, false)
                .func_206870_a(OUTPUT_RIGHT, false)
        );
        this.function = function;
        this.delay = delay;
    }

    public DoubleInputOutputGate(DoubleInputOutputFunction function) {
        this(function, 2);
    }

    @Override
    protected int func_196346_i(BlockState state) {
        return this.delay;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D, field_196348_c, INPUT, INPUT_LEFT, OUTPUT, OUTPUT_RIGHT);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        return true;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    // First output goes to the facing side, second output to the side rotated clockwise
    @Override
    public int func_176211_b(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        Direction facing = blockState.func_177229_b(field_185512_D);
        // The first output is reported only for the side equal to facing, and the second only for
        // facing.func_176746_e(). Every other side reads 0.
        if (side == facing) return blockState.func_177229_b(OUTPUT) ? 15 : 0;
        if (side == facing.func_176746_e()) return blockState.func_177229_b(OUTPUT_RIGHT) ? 15 : 0;
        return 0;
    }

    @Override
    public int func_180656_a(BlockState blockState, IBlockReader blockAccess, BlockPos pos, Direction side) {
        // Delegates so both power queries give the same values on every side.
        return this.func_176211_b(blockState, blockAccess, pos, side);
    }

    @Override
    protected int func_176397_f(World worldIn, BlockPos pos, BlockState state) {
        BiType<Boolean, Boolean> result = isTrue(worldIn, pos, state, false);
        // Half adder example: two true inputs give (false, true), so at least one output is on and
        // the result is 15. It is 0 only when both outputs are off.
        return (!result.getFirst() && !result.getSecond()) ? 0 : 15;
    }

    @Override
    protected void func_176398_g(World worldIn, BlockPos pos, BlockState state) {
        // Either output may change while the powered flag stays the same, so every input change
        // queues a tick unless one is pending.
        if (!worldIn.func_205220_G_().func_205361_b(pos, this)) {
            // The pending-tick check keeps at most one tick queued. Several input changes within
            // one delay therefore collapse into a single evaluation that reads the inputs as they
            // are at tick time.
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
        // The first function argument is read from the facing side, and the second from
        // facing.func_176746_e().
        boolean input = isSidePowered(worldIn, pos, facing);
        boolean input_left = isSidePowered(worldIn, pos, facing.func_176746_e());
        BiType<Boolean, Boolean> result = function.apply(input, input_left);
        // The written state is derived from the state passed in, so properties not set here keep
        // the values they had in it. The powered flag is the OR of the two outputs.
        if (update) worldIn.func_175656_a(pos,
                state.func_206870_a(INPUT, input)
                        .func_206870_a(INPUT_LEFT, input_left)
                        .func_206870_a(OUTPUT, result.getFirst())
                        .func_206870_a(OUTPUT_RIGHT, result.getSecond())
                        .func_206870_a(field_196348_c, result.getFirst() || result.getSecond())
        );
        return result;
    }

    private boolean isSidePowered(World worldIn, BlockPos pos, Direction side) {
        BlockPos blockpos = pos.func_177972_a(side);
        int i = worldIn.func_175651_c(blockpos, side);
        // Any direct signal counts; otherwise a neighbour of the compared block counts when its
        // RedstoneWireBlock property is above zero.
        if (i > 0) return true;

        BlockState blockstate = worldIn.func_180495_p(blockpos);
        return blockstate.func_177230_c() == Blocks.field_150488_af && blockstate.func_177229_b(RedstoneWireBlock.field_176351_O) > 0;
    }
}
