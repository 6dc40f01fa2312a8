/*
 * Makes a three-input redstone gate whose output is a TripleInputFunction of the signals at its
 * left, right and back. Each time output strength is requested, isTrue reads the three neighbours
 * through isSidePowered, stores them in LEFT, RIGHT and BACK, and returns the function's result as
 * 15 or 0. The arguments reach the function in the order left, right, back, and implementations
 * rely on that order.
 */
package me.gamma.redlogic.objects.blocks;

import me.gamma.redlogic.util.functions.TripleInputFunction;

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

public class TripleInputGate extends RedstoneDiodeBlock {
    /**
     * These three flags only show the latest samples in the block state; the function uses the
     * booleans computed in isTrue.
     */
    public static final BooleanProperty LEFT = BooleanProperty.func_177716_a("left");
    public static final BooleanProperty RIGHT = BooleanProperty.func_177716_a("right");
    public static final BooleanProperty BACK = BooleanProperty.func_177716_a("back");
    private TripleInputFunction function;
    private int delay;

    public TripleInputGate(TripleInputFunction function, int delay) {
        super(Properties.func_200950_a(Blocks.field_196762_fd));
        // Every input starts false and the gate faces north, so the state shows no inputs before
        // the first evaluation.
        this.func_180632_j(
                this.field_176227_L.func_177621_b()
                        .func_206870_a(field_185512_D, Direction.NORTH)
                        .func_206870_a(field_196348_c, false)
                        .func_206870_a(LEFT, false)
                        .func_206870_a(RIGHT, false)
                        .func_206870_a(BACK, false)
        );
        this.function = function;
        this.delay = delay;
    }

    public TripleInputGate(TripleInputFunction function) {
        // The delay is 2 when none is given.
        this(function, 2);
    }

    @Override
    protected int func_196346_i(BlockState state) {
        return delay;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D, field_196348_c, LEFT, RIGHT, BACK);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        // Unlike SingleInputGate, this gate accepts a connection on every side, the output side
        // included.
        return true;
    }

    @Override
    protected int func_176397_f(World worldIn, BlockPos pos, BlockState state) {
        // For example, a function that needs all three inputs gives 0 when left and right are
        // powered but back is off.
        return isTrue(worldIn, pos, state) ? 15 : 0;
    }

    private boolean isTrue(World worldIn, BlockPos pos, BlockState state) {
        Direction facing = state.func_177229_b(field_185512_D);

        // Left and right come from the two directions derived from facing; back is the facing
        // direction itself, the same side that SingleInputGate reads.
        final boolean left = isSidePowered(worldIn, pos, facing.func_176746_e());
        final boolean right = isSidePowered(worldIn, pos, facing.func_176735_f());
        final boolean back = isSidePowered(worldIn, pos, facing);
        // All three flags go into one state write, so each evaluation makes one update rather than
        // three.
        worldIn.func_175656_a(pos, state
                .func_206870_a(LEFT, left)
                .func_206870_a(RIGHT, right)
                .func_206870_a(BACK, back));

        return function.apply(left, right, back);
    }

    private boolean isSidePowered(World worldIn, BlockPos pos, Direction side) {
        BlockPos blockpos = pos.func_177972_a(side);
        // A positive world level means powered; otherwise the method checks for a wire neighbour
        // with a positive property.
        int i = worldIn.func_175651_c(blockpos, side);
        if (i > 0) {
            return true;
        } else {
            BlockState blockstate = worldIn.func_180495_p(blockpos);
            return blockstate.func_177230_c() == Blocks.field_150488_af && blockstate.func_177229_b(RedstoneWireBlock.field_176351_O) > 0;
        }
    }
}
