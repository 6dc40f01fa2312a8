/*
 * Redstone gate that combines two side inputs through a DoubleInputFunction and emits either full
 * power or none. isTrue reads each neighbour with isSidePowered, writes the LEFT and RIGHT flags
 * to the world state, then applies the function and XORs it with INVERTED. The strength override
 * and the player-use handler both go through isTrue, so every evaluation also rewrites the block
 * state at that position. The player-use handler flips INVERTED before evaluating, so a toggle
 * takes effect immediately.
 */
package me.gamma.redlogic.objects.blocks;

import me.gamma.redlogic.util.functions.DoubleInputFunction;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.RedstoneDiodeBlock;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class DoubleInputGate extends RedstoneDiodeBlock {
    public static final BooleanProperty LEFT = BooleanProperty.func_177716_a("left");
    public static final BooleanProperty RIGHT = BooleanProperty.func_177716_a("right");
    /**
     * INVERTED flips the result of the gate function. LEFT and RIGHT hold the side inputs as
     * isTrue last read them.
     */
    public static final BooleanProperty INVERTED = BooleanProperty.func_177716_a("inverted");
    private DoubleInputFunction function;
    /**
     * Returned as the diode delay; the one-argument constructor uses 2.
     */
    private int delay;

    public DoubleInputGate(DoubleInputFunction function, int delay) {
        super(Block.Properties.func_200950_a(Blocks.field_196762_fd));
        // Every property set on the default state must also be added in the state-container method
        // below, because a state cannot hold a value for a property it was not built with.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_185512_D, Direction.NORTH)
                .func_206870_a(field_196348_c, false)
                .func_206870_a(LEFT, false)
                .func_206870_a(RIGHT, false)
                .func_206870_a(INVERTED, false)
        );
        this.function = function;
        this.delay = delay;
    }

    public DoubleInputGate(DoubleInputFunction function) {
        this(function, 2);
    }

    @Override
    protected int func_196346_i(BlockState state) {
        return this.delay;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D, field_196348_c, LEFT, RIGHT, INVERTED);
    }

    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
        // Accepts connections on every side except the one func_176734_d gives for the facing
        // direction.
        return side != state.func_177229_b(field_185512_D).func_176734_d();
    }

    // Toggles the inverted output when a player who may edit the world uses the block
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        if (!player.field_71075_bZ.field_75099_e) return ActionResultType.FAIL;
        // Flipped on a local copy so the evaluation below already uses the new setting. isTrue
        // then writes that copy, with the fresh inputs, to the world.
        state = state.func_177231_a(INVERTED);
        boolean powered = isTrue(worldIn, pos, state);
        // isTrue has written the new LEFT and RIGHT flags, so the powered flag goes onto that state.
        worldIn.func_175656_a(pos, worldIn.func_180495_p(pos).func_206870_a(field_196348_c, powered));
        return ActionResultType.SUCCESS;
    }

    @Override
    protected int func_176397_f(World worldIn, BlockPos pos, BlockState state) {
        // The strength is either 15 or 0. Evaluating also stores the side inputs in the world as a
        // side effect.
        return this.isTrue(worldIn, pos, state) ? 15 : 0;
    }

    // Reads both side inputs, stores them in the block state and evaluates the gate function
    private boolean isTrue(World worldIn, BlockPos pos, BlockState state) {
        Direction facing = state.func_177229_b(field_185512_D);
        boolean left = isSidePowered(worldIn, pos, facing.func_176746_e());
        boolean right = isSidePowered(worldIn, pos, facing.func_176735_f());
        worldIn.func_175656_a(pos, state.func_206870_a(LEFT, left).func_206870_a(RIGHT, right));
        // Example for the AND gate: left on and right off gives false. With INVERTED set, false ^
        // true yields true, so the strength becomes 15.
        return function.apply(left, right) ^ state.func_177229_b(INVERTED);
    }

    private boolean isSidePowered(World worldIn, BlockPos pos, Direction side) {
        BlockPos blockpos = pos.func_177972_a(side);
        int i = worldIn.func_175651_c(blockpos, side);
        // Any direct signal from the neighbour counts. Only when there is none is the neighbour's
        // own state inspected.
        if (i > 0) return true;

        BlockState blockstate = worldIn.func_180495_p(blockpos);
        // A neighbour of the block compared here counts as on whenever the RedstoneWireBlock
        // property read from it is above zero.
        return blockstate.func_177230_c() == Blocks.field_150488_af && blockstate.func_177229_b(RedstoneWireBlock.field_176351_O) > 0;

    }
}
