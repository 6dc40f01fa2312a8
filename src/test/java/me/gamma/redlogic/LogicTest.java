/*
 * Places the two-output gates and reads both outputs after each wire change, then chains an OR
 * gate into a toggle gate with nothing, stone or air between them.
 */
package me.gamma.redlogic;

import static me.gamma.redlogic.RedstoneWorld.BACK;
import static me.gamma.redlogic.RedstoneWorld.GATE;
import static me.gamma.redlogic.RedstoneWorld.LEFT;
import static me.gamma.redlogic.RedstoneWorld.RIGHT;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * Half adder, multiplexer and demultiplexer, and how a gate reads the power of the next one.
 */
class LogicTest {
    private final RedstoneWorld world = new RedstoneWorld();

    /**
     * The gate's main output, then its side output, which goes east.
     */
    private int[] outputs() {
        // Two ticks cover the gate's delay, so both values reflect the wires set before the call.
        world.tick(2);
        // The side output is asked with the direction pointing from the east neighbour back to the
        // gate, as output() does for the north neighbour.
        return new int[] {world.output(GATE), world.gate().method_26195(world, GATE, class_2350.field_11039)};
    }

    @Test
    void halfAdderGivesCarryOnTheMainOutputAndSumOnTheSide() {
        world.place("half_adder", GATE);
        world.wire(LEFT, 15);
        assertArrayEquals(new int[] {0, 15}, outputs());
        world.wire(BACK, 15);
        // West and BACK both on give carry 15 and sum 0, while either one alone gives sum 15 and
        // no carry.
        assertArrayEquals(new int[] {15, 0}, outputs());
        world.wire(LEFT, 0);
        assertArrayEquals(new int[] {0, 15}, outputs());
        world.wire(BACK, 0);
        assertArrayEquals(new int[] {0, 0}, outputs());
    }

    @Test
    void multiplexerFrontInputSelectsLeftWhenOffAndRightWhenOn() {
        world.place("multiplexer", GATE);
        world.wire(LEFT, 15);
        // drive reads only the main output: with west on, BACK off passes 15, and BACK on switches
        // to the unpowered east wire.
        assertArrayEquals(new int[] {15, 0}, world.drive(BACK, 0, 15));
        world.wire(LEFT, 0);
        world.wire(RIGHT, 15);
        assertArrayEquals(new int[] {15, 0}, world.drive(BACK, 15, 0));
    }

    @Test
    void demultiplexerFrontInputRoutesTheSideInput() {
        world.place("demultiplexer", GATE);
        world.wire(LEFT, 15);
        assertArrayEquals(new int[] {0, 15}, outputs());
        world.wire(BACK, 15);
        assertArrayEquals(new int[] {15, 0}, outputs());
    }

    @Test
    void gateReadsTheNextGateDirectlyAndThroughASolidBlockOnly() {
        class_2338 next = GATE.method_10095();
        for (class_2248 middle : new class_2248[] {null, class_2246.STONE, class_2246.AIR}) {
            RedstoneWorld world = new RedstoneWorld();
            world.place("or_gate", GATE);
            if (middle != null) {
                world.method_8501(next, middle.getDefaultState());
            }
            class_2338 toggle = middle == null ? next : next.method_10095();
            world.place("toggle_gate", toggle);
            world.wire(LEFT, 15);
            // Four ticks cover the OR gate's delay and then the toggle gate's, and 15 shows the
            // toggle flipped on the OR's rising output.
            world.tick(4);
            assertEquals(middle == class_2246.AIR ? 0 : 15, world.output(toggle), String.valueOf(middle));
        }
    }
}
