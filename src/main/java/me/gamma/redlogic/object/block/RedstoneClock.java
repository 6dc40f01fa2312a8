/*
 * A clock block that flips field_10911 once every PERIOD of its own ticks. Placement starts a
 * self-rescheduling tick loop with a delay of method_9992 (2). Each tick advances TICK until it
 * reaches PERIOD. The loop keeps running while method_9996 finds power at the front, but TICK then
 * stops advancing. A rise of power on either side cycles PERIOD. Player interaction, gated on
 * method_31549().field_7476, raises PERIOD, or lowers it when sneaking, wrapping within 1 to 16.
 */
package me.gamma.redlogic.object.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_1953;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class RedstoneClock extends RedstoneGateBlock {
	/**
	 * Number of ticks between output toggles, from 1 to 16. A full on-off cycle therefore takes 2
	 * × PERIOD ticks.
	 */
	public static final class_2758 PERIOD = class_2758.method_11867("period", 1, 16);
	/**
	 * Counts ticks since the last toggle. It is reset to 0 on reaching PERIOD, so it stays within
	 * 0 to 15.
	 */
	public static final class_2758 TICK = class_2758.method_11867("tick", 0, 15);
	public static final class_2746 SIDE = class_2746.method_11825("side");

	public RedstoneClock() {
		super(class_4970.class_2251.method_9630(class_2246.field_10450));
		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043)
				.method_11657(field_10911, false)
				.method_11657(PERIOD, 1)
				.method_11657(TICK, 0)
				.method_11657(SIDE, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177, field_10911, PERIOD, TICK, SIDE);
	}

	@Override
	protected int method_9992(class_2680 state) {
		return 2;
	}

	@Override
	public boolean method_9996(class_4538 world, class_2338 pos, class_2680 state) {
		return getPowerLevel(world, pos, state.method_11654(field_11177)) > 0;
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if (!player.method_31549().field_7476) {
			return class_1269.field_5811;
		}

		var period = state.method_11654(PERIOD);

		if (player.method_5715()) {
			// Sneaking steps down and wraps from 1 to 16; otherwise the value steps up and wraps
			// from 16 to 1.
			if (--period < 1) {
				period = 16;
			}
		} else {
			if (++period > 16) {
				period = 1;
			}
		}

		world.method_8501(pos, state.method_11657(PERIOD, period));
		return class_1269.method_29236(world.field_9236);
	}

	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
		// Runs only outside the client. This first schedule starts the loop that method_9588 keeps
		// alive.
		if (!world.field_9236) {
			world.method_39280(pos, this, method_9992(state), method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}

	@Override
	protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
		class_2350 facing = state.method_11654(field_11177);
		// Power on either the method_10170 or the method_10160 side counts as one side signal.
		boolean side = getPowerLevel(world, pos, facing.method_10170()) > 0 || getPowerLevel(world, pos, facing.method_10160()) > 0;

		if (side != state.method_11654(SIDE)) {
			// Only a rising side signal cycles PERIOD. A falling one just clears SIDE, so the next
			// rise can be seen.
			if (side) {
				state = state.method_28493(PERIOD);
			}
			world.method_8501(pos, state.method_11657(SIDE, side));
		}
	}

	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Advances the tick counter unless locked, toggling the output once per period
		if (!method_9996(world, pos, state)) {
			int tick = state.method_11654(TICK) + 1;

			// Example: PERIOD 3 gives TICK 1, then 2, then 3, which reaches PERIOD, resets to 0
			// and toggles, so the output flips every third tick. PERIOD 1 toggles on every tick.
			if (tick >= state.method_11654(PERIOD)) {
				tick = 0;
				state = state.method_28493(field_10911);
			}

			world.method_8501(pos, state.method_11657(TICK, tick));
		}

		// Rescheduling happens whether or not the clock is locked, so unlocking resumes counting
		// without needing a new trigger.
		if (!world.method_14196().method_8677(pos, this)) {
			world.method_39280(pos, this, method_9992(state), method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}
}
