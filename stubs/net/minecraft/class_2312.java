// Stand-in for Minecraft's AbstractRedstoneGateBlock. FACING is the input side: a gate reads its
// input from pos.offset(FACING) and powers the block at pos.offset(FACING opposite).
package net.minecraft;

public abstract class class_2312 extends class_2383 {
    public static final class_2746 field_10911 = class_2746.method_11825("powered");

    protected class_2312(class_4970.class_2251 settings) {
        super(settings);
    }

    protected abstract int method_9992(class_2680 state);

    protected int method_9993(class_1922 world, class_2338 pos, class_2680 state) {
        return 15;
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(field_10911) && state.method_11654(field_11177) == direction ? method_9993(world, pos, state) : 0;
    }

    /**
     * Power coming in from FACING: what the block there emits (wire gives its level), or, for a
     * solid block, the strong power it receives.
     */
    protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2338 inputPos = pos.method_10093(facing);
        class_2680 input = world.method_8320(inputPos);
        int power = input.method_26195(world, inputPos, facing);
        if (input.method_26212(world, inputPos)) {
            for (class_2350 direction : class_2350.values()) {
                power = Math.max(power, world.method_49805(inputPos.method_10093(direction), direction));
            }
        }
        return power > 0;
    }

    public boolean method_9996(class_4538 world, class_2338 pos, class_2680 state) {
        return false;
    }

    protected boolean method_49816() {
        return false;
    }

    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state) {
        if (!method_9996(world, pos, state) && state.method_11654(field_10911) != method_9990(world, pos, state)
                && !world.method_8397().method_8677(pos, this)) {
            scheduleTick(world, pos, state);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!method_9996(world, pos, state)) {
            // Minecraft turns an unpowered gate on even if its input has gone, then schedules the
            // turn-off; this only copies the input, so short pulses are lost.
            world.method_8501(pos, state.method_11657(field_10911, method_9990(world, pos, state)));
        }
    }

    /**
     * True when the block in front is a gate that faces another way.
     */
    protected boolean method_9988(class_1922 world, class_2338 pos, class_2680 state) {
        class_2350 facing = state.method_11654(field_11177);
        class_2680 front = world.method_8320(pos.method_10093(facing.getOpposite()));
        return front.getBlock() instanceof class_2312 && front.method_11654(field_11177) != facing;
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return getDefaultState().method_11657(field_11177, context.playerFacing().getOpposite());
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        if (method_9990(world, pos, state)) {
            scheduleTick(world, pos, state);
        }
    }

    @Override
    public void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos) {
        // No support check here: Minecraft drops a gate whose block below is gone.
        method_9998(world, pos, state);
    }

    private void scheduleTick(class_1937 world, class_2338 pos, class_2680 state) {
        // Minecraft also gives a powered gate its own priority; here there are just these two.
        world.method_39280(pos, this, method_9992(state), method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
    }
}
