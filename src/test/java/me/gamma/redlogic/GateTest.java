/*
 * Checks the two-input gates: AND, OR and XOR on the west and east wires, their two-tick delay,
 * inverting by use, and locking by a powered BACK wire.
 */
package me.gamma.redlogic;

import static me.gamma.redlogic.RedstoneWorld.BACK;
import static me.gamma.redlogic.RedstoneWorld.GATE;
import static me.gamma.redlogic.RedstoneWorld.LEFT;
import static me.gamma.redlogic.RedstoneWorld.PLAYER;
import static me.gamma.redlogic.RedstoneWorld.RIGHT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import me.gamma.redlogic.object.block.DoubleInputGateBlock;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2312;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

class GateTest {
    private final RedstoneWorld world = new RedstoneWorld();

    @Test
    void andGateBetweenPoweredWiresTurnsOnAfterItsDelay() {
        world.wire(LEFT, 15);
        world.wire(RIGHT, 9);
        world.place("and_gate", GATE);
        // The item places the same block instance that the block registry holds under that id.
        assertSame(class_7923.field_41175.method_10223(new class_2960("redlogic", "and_gate")), world.gate().getBlock());
        world.tick(1);
        assertFalse(world.gate().method_11654(class_2312.field_10911));
        // Wires set before placement count: one tick leaves the gate off, and the second turns it
        // on.
        world.tick(1);
        assertTrue(world.gate().method_11654(class_2312.field_10911));
        // The east wire is only at 9, yet it counts as on, and the output is full strength rather
        // than either input's level.
        assertEquals(15, world.output(GATE));
    }

    @Test
    void outputFollowsTheLogicOfTheSideInputs() {
        // Outputs for (left, right) = (off, off), (off, on), (on, off), (on, on).
        Map<String, int[]> truthTables = Map.of("or_gate", new int[] {0, 15, 15, 15}, "and_gate", new int[] {0, 0, 0, 15},
                "xor_gate", new int[] {0, 15, 15, 0});
        // A fresh world per gate keeps the unordered Map.of iteration from carrying state from one
        // gate to the next.
        truthTables.forEach((id, expected) -> {
            RedstoneWorld world = new RedstoneWorld();
            world.place(id, GATE);
            for (int inputs = 0; inputs < 4; inputs++) {
                // Bit 2 picks the west wire and bit 1 the east, so inputs 2 means west 15 and east
                // 0.
                world.wire(LEFT, (inputs & 2) != 0 ? 15 : 0);
                world.wire(RIGHT, (inputs & 1) != 0 ? 15 : 0);
                world.tick(2);
                assertEquals(expected[inputs], world.output(GATE), id + " inputs " + inputs);
            }
        });
    }

    @Test
    void useInvertsAtOnceOnlyForAPlayerWhoMayModifyTheWorld() {
        world.place("or_gate", GATE);
        assertEquals(class_1269.field_21466, world.use(GATE, PLAYER));
        assertTrue(world.gate().method_11654(DoubleInputGateBlock.INVERTED));
        assertEquals(15, world.output(GATE));
        world.wire(LEFT, 15);
        assertEquals(0, world.outputs(1)[0]);

        class_2680 before = world.gate();
        // A player who may not modify the world gets a different result and leaves the state
        // exactly as it was.
        assertEquals(class_1269.field_5811, world.use(GATE, new class_1657(false, false)));
        assertEquals(before, world.gate());
    }

    @Test
    void powerAtTheBackLocksTheOutput() {
        world.wire(BACK, 15);
        world.place("and_gate", GATE);
        // BACK was powered before placement, so the gate is LOCKED as soon as it is placed.
        assertTrue(world.gate().method_11654(DoubleInputGateBlock.LOCKED));
        world.wire(LEFT, 15);
        world.wire(RIGHT, 15);
        assertEquals(0, world.outputs(3)[2]);

        world.wire(BACK, 0);
        // Releasing BACK unlocks the gate without a tick, and the next evaluation catches up with
        // the held inputs.
        assertFalse(world.gate().method_11654(DoubleInputGateBlock.LOCKED));
        assertEquals(15, world.outputs(1)[0]);
    }
}
