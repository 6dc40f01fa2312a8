/*
 * A gate whose result is a three-input boolean function supplied at construction, applied to the
 * levels on three of its sides. method_9990 reads the side in the field_11177 direction and the
 * two sides given by method_10170 and method_10160, stores them in INPUT, LEFT and RIGHT, and
 * returns the function's result to class_2312.
 */
package me.gamma.redlogic.object.block;

import me.gamma.redlogic.util.TernaryOperator;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public class TripleInputGateBlock extends RedstoneGateBlock {
    public static final class_2746 INPUT = class_2746.method_11825("input");
    public static final class_2746 LEFT = class_2746.method_11825("left");
    public static final class_2746 RIGHT = class_2746.method_11825("right");
    /**
     * Called as (input, left, right); BlockInit's multiplexer lambda depends on that order.
     */
    private final TernaryOperator<Boolean> logic;

    public TripleInputGateBlock(TernaryOperator<Boolean> logic) {
        super(class_4970.class_2251.method_9630(class_2246.field_10450));
        this.logic = logic;
        method_9590(field_10647.method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(field_10911, false)
                .method_11657(INPUT, false)
                .method_11657(LEFT, false)
                .method_11657(RIGHT, false)
        );
    }

    @Override
    protected int method_9992(class_2680 state) {
        // Delay value returned to class_2312, the same 2 that ToggleGateBlock uses.
        return 2;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, field_10911, INPUT, LEFT, RIGHT);
    }

    @Override
    protected boolean method_9990(class_1937 world, class_2338 pos, class_2680 state) {
        class_2350 direction = state.method_11654(field_11177);
        class_2350 dirleft = direction.method_10170();
        class_2350 dirright = direction.method_10160();

        // Any level above 0 counts as true, so 1 and 15 are treated alike.
        boolean input = getPowerLevel(world, pos, direction) > 0;
        boolean left = getPowerLevel(world, pos, dirleft) > 0;
        boolean right = getPowerLevel(world, pos, dirright) > 0;
        boolean result = logic.apply(input,left,right);

        // Writes the three inputs into the block state as a side effect of computing the result;
        // the returned boolean is not stored here.
        world.method_8501(pos,state
                .method_11657(INPUT, input)
                .method_11657(LEFT, left)
                .method_11657(RIGHT, right)
        );

        return result;
    }
}
