/*
 * A two-input logic gate block. It reads power from the two sides turned by method_10170 and
 * method_10160 from field_11177. It passes those readings to the BinaryOperator given at
 * construction and XORs the result with INVERTED. Each evaluation also writes both readings into
 * LEFT and RIGHT. LOCKED is recomputed on placement and on every neighbour change outside the
 * client. It is set from method_9996, which checks power at the position one step along
 * field_11177.
 */
package me.gamma.redlogic.object.block;

import java.util.function.BinaryOperator;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class DoubleInputGateBlock extends RedstoneGateBlock {
	public static final class_2746 LEFT = class_2746.method_11825("left");
	public static final class_2746 RIGHT = class_2746.method_11825("right");
	public static final class_2746 INVERTED = class_2746.method_11825("inverted");
	public static final class_2746 LOCKED = class_2741.field_12502;

	/**
	 * Combines the left and right readings, in that order, into the gate's raw output before
	 * INVERTED is applied.
	 */
	private final BinaryOperator<Boolean> logic;

	public DoubleInputGateBlock(BinaryOperator<Boolean> logic) {
		super(class_4970.class_2251.method_9630(class_2246.field_10450));
		this.logic = logic;

		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043)
				.method_11657(field_10911, false)
				.method_11657(LEFT, false)
				.method_11657(RIGHT, false)
				.method_11657(INVERTED, false)
				.method_11657(LOCKED, false));
	}

	@Override
	protected int method_9992(class_2680 state) {
		return 2;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177, field_10911, LEFT, RIGHT, INVERTED, LOCKED);
	}

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		var blockState = super.method_9605(ctx);
		// Placement starts from the parent's state and then sets LOCKED from method_9996 evaluated
		// against that fresh state, so LOCKED is correct before any neighbour update arrives.
		return blockState.method_11657(LOCKED, method_9996(ctx.method_8045(), ctx.method_8037(), blockState));
	}

	@Override
	public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
		// On the client the state passes through unchanged. Elsewhere LOCKED is recomputed for a
		// change from any direction, not only from the front.
		return world.method_8608() ? state : state.method_11657(LOCKED, method_9996(world, pos, state));
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		// Interaction returns field_5811 and changes nothing unless the player's
		// method_31549().field_7476 flag is set.
		if (!player.method_31549().field_7476) {
			return class_1269.field_5811;
		}

		// Flipping field_10911 together with INVERTED keeps the stored output equal to the XOR
		// that method_9990 computes, without waiting for the next evaluation.
		world.method_8501(pos, state.method_28493(INVERTED).method_28493(field_10911));
		return class_1269.method_29236(world.field_9236);
	}

	@Override
	protected boolean method_49816() {
		return true;
	}

	@Override
	public boolean method_9996(class_4538 world, class_2338 pos, class_2680 state) {
		class_2350 facing = state.method_11654(field_11177);
		// Locked when getEmittedRedstonePower for the position one step along facing, in the
		// facing direction, is above zero.
		return getEmittedRedstonePower(world, pos.method_10093(facing), facing) > 0;
	}

	@Override
	protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {
		class_2350 facing = state.method_11654(field_11177);
		class_2350 dirleft = facing.method_10170();
		class_2350 dirright = facing.method_10160();
		boolean left = getPowerLevel(world, pos, dirleft) > 0;
		boolean right = getPowerLevel(world, pos, dirright) > 0;
		// Example: with an AND operator, left true and right false give false. With INVERTED set,
		// the returned value becomes true.
		boolean result = logic.apply(left, right) ^ state.method_11654(INVERTED);
		// Also stores the side inputs in the block state
		world.method_8501(pos, state.method_11657(LEFT, left).method_11657(RIGHT, right));
		return result;
	}
}
