/*
 * A one-input memory cell. Each scheduled tick reads power from the front, records it in INPUT,
 * and replaces field_10911 with the MemoryFunction result. That result is computed from the stored
 * value, the new reading and the previous reading. Ticks come only from method_9998, which queues
 * one after the constructor's delay when method_8677 reports none queued.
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

public class MemoryBlock extends RedstoneGateBlock {
	public static final class_2746 INPUT = class_2746.method_11825("input");
	/**
	 * Receives (memory, powered, activated), where activated is the reading from the previous
	 * tick. Comparing the two lets an implementation see a rising edge, such as powered true with
	 * activated false.
	 */
	protected final MemoryFunction function;
	protected final int delay;

	public MemoryBlock(MemoryFunction function, int delay) {
		super(class_4970.class_2251.method_9630(class_2246.field_10450));
		this.function = function;
		this.delay = delay;
		this.method_9590(this.field_10647.method_11664()
				.method_11657(field_11177, class_2350.field_11043)
				.method_11657(field_10911, false)
				.method_11657(INPUT, false));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(field_11177, field_10911, INPUT);
	}

	@Override
	protected int method_9992(class_2680 state) {
		return this.delay;
	}

	@Override
	protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
		if (!world.method_8397().method_8677(pos, this)) {
			world.method_39280(pos, this, this.method_9992(state), this.method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// Read before INPUT is overwritten, so the function still sees the previous reading.
		boolean activated = state.method_11654(INPUT);
		boolean powered = getPowerLevel(world, pos, state.method_11654(field_11177)) > 0;
		boolean memory = state.method_11654(field_10911);

		if (powered != activated) {
			state = state.method_11657(INPUT, powered);
		}

		world.method_8501(pos, state.method_11657(field_10911, function.calculate(memory, powered, activated)));
	}

	public interface MemoryFunction {
		/**
		 * Implementations are supplied through the constructor; this interface defines none
		 * itself.
		 */
		boolean calculate(boolean memory, boolean powered, boolean activated);
	}
}
