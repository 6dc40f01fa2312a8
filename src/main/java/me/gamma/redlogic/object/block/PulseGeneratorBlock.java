/*
 * Turns a held input into a pulse of limited length. Each update reads power from the front,
 * optionally inverts it with INVERTED, and keeps field_10911 on only while LOCK has not reached
 * zero. LOCK is a countdown reloaded from DELAY. update runs from every scheduled tick and from a
 * plain player interaction. It re-queues itself while the output is on, so the countdown keeps
 * moving without neighbour changes. A sneaking interaction cycles DELAY instead, and interaction
 * does nothing unless the player's method_31549().field_7476 flag is set.
 */
package me.gamma.redlogic.object.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class PulseGeneratorBlock extends RedstoneGateBlock {
	public static final class_2746 INPUT = class_2746.method_11825("input");
	public static final class_2746 INPUT_LEFT = class_2746.method_11825("input_left");
	/**
	 * Range 0 to 4. Zero means the pulse has run out; any other value counts the remaining
	 * updates.
	 */
	public static final class_2758 LOCK = class_2758.method_11867("lock", 0, 4);
	/**
	 * Reloads LOCK whenever the active level is not held across two updates.
	 */
	public static final class_2758 DELAY = class_2741.field_12494;
	public static final class_2746 INVERTED = class_2746.method_11825("inverted");
	public static final class_2746 ACTIVATED = class_2746.method_11825("activated");

	public PulseGeneratorBlock() {
		super(class_4970.class_2251.method_9630(class_2246.field_10450));
		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043)
				.method_11657(field_10911, false)
				.method_11657(INPUT, false)
				.method_11657(INPUT_LEFT, false)
				.method_11657(LOCK, 1)
				.method_11657(DELAY, 1)
				.method_11657(INVERTED, false)
				.method_11657(ACTIVATED, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		// The parent's properties are added first, then this block's own set.
		super.method_9515(builder);
		builder.method_11667(field_11177, field_10911, INPUT, INPUT_LEFT, LOCK, DELAY, INVERTED, ACTIVATED);
	}

	@Override
	protected int method_9992(class_2680 state) {
		return 2;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if (!player.method_31549().field_7476) {
			return class_1269.field_5811;
		}

		if (!player.method_5715()) {
			// Goes through update with INVERTED flipped, so the output reflects the new inversion
			// at once.
			update(world, pos, state.method_28493(INVERTED));
		} else {
			// method_28493 cycles DELAY to its next value. LOCK is copied from it only while the
			// countdown is still running, so changing the length does not re-arm an exhausted
			// pulse.
			state = state.method_28493(DELAY);
			var delay = state.method_11654(DELAY);
			if (state.method_11654(LOCK) != 0) {
				state = state.method_11657(LOCK, delay);
			}

			world.method_8501(pos, state);
		}

		return class_1269.method_29236(world.field_9236);
	}

	protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
		if (!world.method_8397().method_8677(pos, this)) {
			world.method_39280(pos, this, this.method_9992(state), this.method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		update(world, pos, state);
	}

	private void update(class_1937 world, class_2338 pos, class_2680 state) {
		int lock = state.method_11654(LOCK);
		int delay = state.method_11654(DELAY);
		boolean inverted = state.method_11654(INVERTED);
		boolean activated = state.method_11654(ACTIVATED);
		boolean powered = getPowerLevel(world, pos, state.method_11654(field_11177)) > 0;

		if (powered != state.method_11654(INPUT)) {
			state = state.method_11657(INPUT, powered);
		}

		// From here on, powered means the active level after inversion; INPUT above keeps the raw
		// reading.
		powered ^= inverted;

		if (activated != powered) {
			state = state.method_11657(ACTIVATED, powered);
		}

		// Locked only when the active level held across two updates. The first active update
		// reloads LOCK from DELAY.
		var locked = activated && powered;

		// LOCK counts down while the input stays active; the output is on until it reaches zero
		if (!locked) {
			state = state.method_11657(LOCK, delay);
		} else if (lock != 0) {
			state = state.method_11657(LOCK, --lock);
		}

		// Uses lock from before this update's decrement. Example with DELAY 2, where LOCK was
		// reloaded to 2 while idle: update 1 outputs on; update 2 stores 1 and outputs on; update
		// 3 stores 0 and outputs on; update 4 outputs off.
		powered = powered && lock != 0;

		world.method_8501(pos, state.method_11657(field_10911, powered));
		// A tick is queued only while the output is on and method_8677 reports none, which is what
		// drives the countdown.
		if (powered && !world.method_8397().method_8677(pos, this)) {
			world.method_39280(pos, this, this.method_9992(state), this.method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}
}
