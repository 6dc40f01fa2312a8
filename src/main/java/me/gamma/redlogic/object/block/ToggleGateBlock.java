/*
 * A gate that toggles its field_10911 property when the level at its input changes, with INVERTED
 * choosing which change does the toggling. method_9998 schedules a tick, method_9588 then calls
 * update, which compares the stored INPUT with the level getPowerLevel reads in the field_11177
 * direction. Interaction in method_9534 either toggles field_10911 directly with a sound or
 * toggles INVERTED and forces an update.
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
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class ToggleGateBlock extends RedstoneGateBlock {
    /**
     * INPUT holds the last input seen, so update can tell a change from a steady level.
     */
    public static final class_2746 INPUT = class_2746.method_11825("input");
    public static final class_2746 INVERTED = class_2746.method_11825("inverted");

    public ToggleGateBlock() {
        super(class_4970.class_2251.method_9630(class_2246.field_10450));
        // Default state faces field_11043 with every boolean false, so the first level above 0
        // counts as a change.
        method_9590(field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(field_10911, false)
                .method_11657(INPUT, false)
                .method_11657(INVERTED, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, field_10911, INPUT, INVERTED);
    }
    @Override
    protected int method_9992(class_2680 state) {
        // Delay handed to method_39280 in method_9998 when a tick is scheduled.
        return 2;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Players whose method_31549().field_7476 is false get field_5811 and the state is left
        // untouched.
        if (!player.method_31549().field_7476) {
            return class_1269.field_5811;
        } else if (player.method_5715()) {
            world.method_8501(pos, state = state.method_28493(field_10911));
            // Pitch is 0.6 after the toggle lands on true and 0.5 after it lands on false.
            world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.3F, state.method_11654(field_10911) ? 0.6F : 0.5F);
        } else {
            world.method_8501(pos, state = state.method_28493(INVERTED));
            // force makes update rewrite the state even with an unchanged input, so flipping
            // INVERTED while powered also toggles field_10911 at once.
            this.update(state,  world, pos, true);
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    protected void method_9998(class_1937 world, class_2338 pos, class_2680 state){
        // Schedules only when no tick for this block is already pending at pos, so repeated
        // neighbour updates do not stack ticks; method_9988 picks the priority.
        if (!world.method_8397().method_8677(pos, this)) {
            world.method_39280(pos, this, method_9992(state), method_9988(world, pos, state) ? class_1953.field_9315 : class_1953.field_9310);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        update(state, world, pos, false);
    }

    private void update(class_2680 state, class_1937 world, class_2338 pos, boolean force){
        boolean input = state.method_11654(INPUT);
        boolean powered = getPowerLevel(world, pos, state.method_11654(field_11177)) > 0;
        // Trace with INVERTED false and INPUT false: a level appears, powered true differs, INPUT
        // becomes true and true^false toggles. The level drops: INPUT becomes false, false^false
        // does not toggle. So only rising changes toggle, and with INVERTED true only falling ones
        // do.
        if (force || powered != input) {
            state = state.method_11657(INPUT, powered);
            if(powered ^ state.method_11654(INVERTED)) state = state.method_28493(field_10911);
            world.method_8501(pos, state);
        }
    }
}
