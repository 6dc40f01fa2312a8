/*
 * Makes a one-input redstone gate whose output is a SingleInputFunction of the signal from the
 * block in its facing direction. When the diode asks for output strength, isTrue reads that
 * neighbour through isSidePowered, stores the result in INPUT and turns the function's result into
 * 15 or 0. The delay is fixed for each instance.
 */
package me.gamma.redlogic.objects.blocks;

import me.gamma.redlogic.util.functions.SingleInputFunction;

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
import net.minecraft.world.World;

public class SingleInputGate extends RedstoneDiodeBlock {
    /**
     * INPUT only shows the last sampled input in the block state; the logic uses the boolean that
     * isTrue computes.
     */
    public static final BooleanProperty INPUT = BooleanProperty.func_177716_a("input");
    private SingleInputFunction function;
    private int delay;

    public SingleInputGate(SingleInputFunction function, int delay) {
        super(Properties.func_200950_a(Blocks.field_196633_cV));
        // The default state faces north with both boolean properties false, so the gate shows no
        // input until isTrue first runs.
        this.func_180632_j(
                this.field_176227_L.func_177621_b()
                        .func_206870_a(field_185512_D, Direction.NORTH)
                        .func_206870_a(field_196348_c, false)
                        .func_206870_a(INPUT, false)
        );
        this.function = function;
        this.delay = delay;
    }

    public SingleInputGate(SingleInputFunction function) {
        // The delay is 2 when none is given.
        this(function, 2);
    }

    @Override
    protected int func_196346_i(BlockState state) {
        return delay;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // INPUT must be registered here, or the default state and isTrue could not set it.
        builder.func_206894_a(field_185512_D, field_196348_c, INPUT);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        // Only two sides connect: the facing direction itself and the one direction derived from
        // it, so the side positions never connect.
        return side == state.func_177229_b(field_185512_D) || side == state.func_177229_b(field_185512_D).func_176734_d();
    }

    @Override
    protected int func_176397_f(World worldIn, BlockPos pos, BlockState state) {
        // The boolean result becomes full strength or none; for example, an inverting function
        // with an unpowered input gives 15.
        return isTrue(worldIn, pos, state) ? 15 : 0;
    }

    private boolean isTrue(World worldIn, BlockPos pos, BlockState state) {
        Direction facing = state.func_177229_b(field_185512_D);

        final boolean input = isSidePowered(worldIn, pos, facing);
        // The state is written on every evaluation, even when INPUT already holds that value.
        worldIn.func_175656_a(pos, state.func_206870_a(INPUT, input));

        return function.apply(input);
    }

    private boolean isSidePowered(World worldIn, BlockPos pos, Direction side) {
        BlockPos blockpos = pos.func_177972_a(side);
        // A positive level from the world decides the answer at once; otherwise the wire check
        // below still catches a neighbour that reports no level but has a positive wire property.
        int i = worldIn.func_175651_c(blockpos, side);
        if (i > 0) {
            return true;
        } else {
            BlockState blockstate = worldIn.func_180495_p(blockpos);
            return blockstate.func_177230_c() == Blocks.field_150488_af && blockstate.func_177229_b(RedstoneWireBlock.field_176351_O) > 0;
        }
    }
}
