/*
 * Checks the redstone clock through RedstoneWorld: uses set its PERIOD, side wires step it, and
 * the BACK wire holds it.
 */
package me.gamma.redlogic;

import static me.gamma.redlogic.RedstoneWorld.BACK;
import static me.gamma.redlogic.RedstoneWorld.GATE;
import static me.gamma.redlogic.RedstoneWorld.LEFT;
import static me.gamma.redlogic.RedstoneWorld.PLAYER;
import static me.gamma.redlogic.RedstoneWorld.RIGHT;
import static me.gamma.redlogic.RedstoneWorld.SNEAKING;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import me.gamma.redlogic.object.block.RedstoneClock;

class ClockTest {
    private final RedstoneWorld world = new RedstoneWorld();

    private int period() {
        return world.gate().method_11654(RedstoneClock.PERIOD);
    }

    @Test
    void togglesEveryPeriodEvaluationsOncePlaced() {
        world.place("redstone_clock", GATE);
        world.use(GATE, PLAYER);
        world.use(GATE, PLAYER);
        // Two plain uses raise the period from 1 to 3, so the output toggles every third
        // evaluation.
        assertArrayEquals(new int[] {0, 0, 15, 15, 15, 0, 0, 0}, world.outputs(8));
        // Lowered below the count already reached, the period ends at the next evaluation.
        world.use(GATE, SNEAKING);
        world.use(GATE, SNEAKING);
        assertArrayEquals(new int[] {15, 0}, world.outputs(2));
    }

    @Test
    void usesRaiseAndSneakingUsesLowerThePeriodWithWrapping() {
        world.place("redstone_clock", GATE);
        world.use(GATE, SNEAKING);
        // Starting from 1, a sneaking use wraps down to 16 and a plain use wraps back up to 1.
        assertEquals(16, period());
        world.use(GATE, PLAYER);
        assertEquals(1, period());
    }

    @Test
    void risingSideInputAdvancesThePeriodOnce() {
        world.place("redstone_clock", GATE);
        world.wire(LEFT, 15);
        world.wire(LEFT, 14);
        world.wire(RIGHT, 15);
        // No tick runs, so the period changes as each wire is set; only the west rise counts, not
        // west staying powered at 14 or east rising beside it.
        assertEquals(2, period());
        world.wire(LEFT, 0);
        world.wire(RIGHT, 0);
        world.wire(RIGHT, 15);
        assertEquals(3, period());
    }

    @Test
    void powerAtTheFrontPausesIt() {
        world.place("redstone_clock", GATE);
        assertArrayEquals(new int[] {15}, world.outputs(1));
        world.wire(BACK, 15);
        // Period 1 flips the output each evaluation, but a powered BACK holds it at 15.
        assertArrayEquals(new int[] {15, 15, 15}, world.outputs(3));
        world.wire(BACK, 0);
        assertArrayEquals(new int[] {0, 15}, world.outputs(2));
    }
}
