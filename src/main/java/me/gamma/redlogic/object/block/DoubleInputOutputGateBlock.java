/*
 * A gate with two inputs and two outputs. Each scheduled tick reads power from the front and from
 * the method_10170 side of field_11177. It passes both readings, as (input, left), to each
 * operator and stores mainLogic's result in field_10911 and sideLogic's in POWERED_SIDE.
 * method_9524 then emits toward field_11177 when field_10911 is set, and toward the left direction
 * when POWERED_SIDE is set. INPUT and INPUT_LEFT record the last readings; nothing in this class
 * reads them back.
 */
package me.gamma.redlogic.object.block;

import java.util.function.BinaryOperator;

import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class DoubleInputOutputGateBlock extends RedstoneGateBlock {
	public static final class_2746 POWERED_SIDE = class_2746.method_11825("powered_side");
	public static final class_2746 INPUT = class_2746.method_11825("input");
	public static final class_2746 INPUT_LEFT = class_2746.method_11825("input_left");
	protected final BinaryOperator<Boolean> mainLogic;
	/**
	 * Both operators get the same two readings in the same order. For example, an XOR main and an
	 * AND side give main false and side true when both inputs are on.
	 */
	protected final BinaryOperator<Boolean> sideLogic;

	public DoubleInputOutputGateBlock(BinaryOperator<Boolean> mainLogic, BinaryOperator<Boolean> sideLogic) {
		super(class_4970.class_2251.method_9630(class_2246.field_10450));
		this.mainLogic = mainLogic;
		this.sideLogic = sideLogic;
		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043)
				.method_11657(field_10911, false)
				.method_11657(POWERED_SIDE, false)
				.method_11657(INPUT, false)
				.method_11657(INPUT_LEFT, false));
	}

	@Override
	protected int method_9992(class_2680 state) {
		return 2;
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177, field_10911, POWERED_SIDE, INPUT, INPUT_LEFT);
	}

	@Override
	public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
		class_2350 facing = state.method_11654(field_11177);
		// Only two directions ever carry power: the facing direction for the main output and its
		// method_10170 rotation for the side output. Every other direction returns 0, and the
		// level itself comes from method_9993.
		if (facing == direction) {
			return state.method_11654(field_10911) ? method_9993(world, pos, state) : 0;
		} else if (facing.method_10170() == direction) {
			return state.method_11654(POWERED_SIDE) ? this.method_9993(world, pos, state) : 0;
		} else {
			return 0;
		}
	}

	@Override
	protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
		// A tick is queued only when method_8677 reports none, so the outputs recompute
		// method_9992 (2) ticks after an input change.
		if (!world.method_8397().method_8677(pos, this)) {
			world.method_39280(pos, this, method_9992(state), method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		class_2350 facing = state.method_11654(field_11177);
		class_2350 dirleft = facing.method_10170();

		boolean input = getPowerLevel(world, pos, facing) > 0;
		boolean left = getPowerLevel(world, pos, dirleft) > 0;
		boolean main = mainLogic.apply(input, left);
		boolean side = sideLogic.apply(input, left);

		// All four properties go into one state, so both outputs and the recorded inputs change in
		// the same update.
		world.method_8501(pos, state
				.method_11657(field_10911, main)
				.method_11657(POWERED_SIDE, side)
				.method_11657(INPUT, input)
				.method_11657(INPUT_LEFT, left));
	}
}
