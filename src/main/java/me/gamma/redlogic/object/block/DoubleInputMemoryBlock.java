/*
 * A two-input memory cell. Each scheduled tick reads power from the front (field_11177) and from
 * the method_10170 side. It compares those readings with INPUT and INPUT_LEFT from the previous
 * tick to find rising edges, then stores the MemoryFunction result in field_10911. method_9998
 * queues a tick after the constructor's delay when method_8677 reports none queued. A tick that
 * saw a rising edge queues one more, so the trigger flags get cleared on the following tick.
 */
package me.gamma.redlogic.object.block;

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

public class DoubleInputMemoryBlock extends RedstoneGateBlock {
	public static final class_2746 INPUT = class_2746.method_11825("input");
	public static final class_2746 INPUT_LEFT = class_2746.method_11825("input_left");
	public static final class_2746 TRIGGERED = class_2746.method_11825("triggered");
	public static final class_2746 TRIGGERED_LEFT = class_2746.method_11825("triggered_left");

	/**
	 * Decides the next stored value from the old value, the current and previous readings, and the
	 * two rising-edge flags.
	 */
	protected final MemoryFunction function;
	/**
	 * Returned by method_9992 and so used as the delay for every tick this block schedules.
	 */
	protected final int delay;

	public DoubleInputMemoryBlock(MemoryFunction function, int delay) {
		super(class_4970.class_2251.method_9630(class_2246.field_10450));
		this.function = function;
		this.delay = delay;
		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043)
				.method_11657(field_10911, false)
				.method_11657(INPUT, false)
				.method_11657(INPUT_LEFT, false)
				.method_11657(TRIGGERED, false)
				.method_11657(TRIGGERED_LEFT, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177, field_10911, INPUT, INPUT_LEFT, TRIGGERED, TRIGGERED_LEFT);
	}

	@Override
	protected int method_9992(class_2680 state) {
		return this.delay;
	}

	@Override
	protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
		// Scheduling is skipped while method_8397().method_8677 reports a tick for this block at
		// pos, so repeated neighbour updates do not stack ticks. The priority depends on
		// method_9988.
		if (!world.method_8397().method_8677(pos, this)) {
			world.method_39280(pos, this, this.method_9992(state), this.method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		class_2350 facing = state.method_11654(field_11177);
		boolean activated = state.method_11654(INPUT);
		boolean activated_left = state.method_11654(INPUT_LEFT);
		boolean input = getPowerLevel(world, pos, facing) > 0;
		boolean left = getPowerLevel(world, pos, facing.method_10170()) > 0;
		boolean memory = state.method_11654(field_10911);
		// Rising edges of the main and side inputs
		boolean rise_main = input && !activated;
		boolean rise_side = left && !activated_left;

		// INPUT and INPUT_LEFT are overwritten only after the edges were computed from their old
		// values. Swapping this order would hide every edge.
		if (input != activated) {
			state = state.method_11657(INPUT, input);
		}
		if (left != activated_left) {
			state = state.method_11657(INPUT_LEFT, left);
		}

		// TRIGGERED and TRIGGERED_LEFT are true only on the tick of a rising edge.
		world.method_8501(pos, state
				.method_11657(TRIGGERED, rise_main)
				.method_11657(TRIGGERED_LEFT, rise_side)
				.method_11657(field_10911, function.calculate(memory, input, left, activated, activated_left, rise_main, rise_side)));

		// An edge tick queues a follow-up so TRIGGERED and TRIGGERED_LEFT are written false again
		// even if no neighbour changes.
		if (rise_main || rise_side) {
			world.method_39280(pos, this, this.method_9992(state), this.method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}

	public interface MemoryFunction {
		/**
		 * A single random source shared by every MemoryFunction, used by RS_FLIP_FLOP to break a
		 * tie.
		 */
		class_5819 random = class_5819.method_43047();

		/**
		 * A main rising edge sets, a side rising edge clears, both at once pick at random, and
		 * neither keeps memory. Example: rise_main true and rise_side false return true.
		 */
		public static final MemoryFunction RS_FLIP_FLOP = (memory, input, left, activated, activated_left, rise_main, rise_side) -> {
			if (rise_main && rise_side) {
				return random.method_43056();
			} else if (rise_main != rise_side) {
				return rise_main;
			} else {
				return memory;
			}
		};

		/**
		 * The side input acts as the clock. On its rising edge the current main reading is
		 * latched, so input true gives true. Otherwise memory holds.
		 */
		public static final MemoryFunction D_FLIP_FLOP = (memory, input, left, activated, activated_left, rise_main, rise_side) -> rise_side ? input : memory;

		/**
		 * Both edges together toggle memory (memory ^ true), and no edges keep it (memory ^
		 * false). A single edge behaves like RS: main sets and side clears.
		 */
		public static final MemoryFunction JK_FLIP_FLOP = (memory, input, left, activated, activated_left, rise_main, rise_side) -> {
			if (rise_main == rise_side) {
				return memory ^ (rise_main && rise_side);
			} else {
				return rise_main;
			}
		};

		boolean calculate(boolean memory, boolean input, boolean left, boolean activated, boolean activated_left, boolean rise_main, boolean rise_side);
	}

}
