/*
 * Drives the memory gates by setting wires and reading one output per evaluation, and checks how
 * plain and sneaking uses change INVERTED, DELAY or the stored output, with the clicks
 * world.sounds collects.
 */
package me.gamma.redlogic;

import static me.gamma.redlogic.RedstoneWorld.BACK;
import static me.gamma.redlogic.RedstoneWorld.GATE;
import static me.gamma.redlogic.RedstoneWorld.LEFT;
import static me.gamma.redlogic.RedstoneWorld.PLAYER;
import static me.gamma.redlogic.RedstoneWorld.SNEAKING;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import me.gamma.redlogic.object.block.DoubleInputMemoryBlock;
import me.gamma.redlogic.object.block.PulseGeneratorBlock;
import me.gamma.redlogic.object.block.ToggleGateBlock;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Toggle gate, pulse generator and flip-flops. Their main input is the BACK wire, the flip-flops'
 * side input the LEFT wire.
 */
class MemoryTest {
    private final RedstoneWorld world = new RedstoneWorld();

    @Test
    void toggleFlipsOnRisingEdgesAndAfterAPlainUseOnFallingOnes() {
        world.place("toggle_gate", GATE);
        // Here only rises flip it: 15 on the first rise, held through the fall, then 0 on the
        // second rise.
        assertArrayEquals(new int[] {15, 15, 0, 0}, world.drive(BACK, 15, 0, 15, 0));
        world.use(GATE, PLAYER);
        assertTrue(world.gate().method_11654(ToggleGateBlock.INVERTED));
        // The use re-evaluates at once: input off against INVERTED on flips the output.
        assertEquals(15, world.output(GATE));
        // Once INVERTED, falls flip it instead: from 15, the rise keeps 15, the fall gives 0, and
        // the last fall gives 15.
        assertArrayEquals(new int[] {15, 0, 0, 15}, world.drive(BACK, 15, 0, 15, 0));
    }

    @Test
    void sneakingUseFlipsTheToggleAtOnceWithAClick() {
        world.place("toggle_gate", GATE);
        world.use(GATE, SNEAKING);
        assertEquals(15, world.output(GATE));
        world.use(GATE, SNEAKING);
        assertEquals(0, world.output(GATE));
        // Both clicks use the same sound and volume, with pitch 0.6 when turning on and 0.5 when
        // turning off.
        assertEquals(List.of(new class_1937.Sound(class_3417.field_14962, class_3419.field_15245, 0.3F, 0.6F),
                new class_1937.Sound(class_3417.field_14962, class_3419.field_15245, 0.3F, 0.5F)), world.sounds);
    }

    @Test
    void heldInputGivesAPulseOfDelayEvaluations() {
        world.place("pulse_generator", GATE);
        List<Integer> delays = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            world.use(GATE, SNEAKING);
            delays.add(world.gate().method_11654(PulseGeneratorBlock.DELAY));
        }
        // The delay starts at 1, and each sneaking use adds one, wrapping from 4 back to 1.
        assertEquals(List.of(2, 3, 4, 1, 2), delays);
        world.wire(BACK, 15);
        // With delay 2, holding BACK gives 15 for two evaluations, then 0.
        assertArrayEquals(new int[] {15, 15, 0, 0}, world.outputs(4));

        // A pulse that ran out stays out when the delay changes while the input is still held.
        world.use(GATE, SNEAKING);
        assertEquals(0, world.gate().method_11654(PulseGeneratorBlock.LOCK));
        assertArrayEquals(new int[] {0}, world.drive(BACK, 14));
        // The delay is now 3, so the next fresh rise gives three evaluations of 15 while the input
        // stays held.
        assertArrayEquals(new int[] {0, 15, 15, 15, 0}, world.drive(BACK, 0, 15, 15, 15, 15));
    }

    @Test
    void plainUseInvertsThePulseGenerator() {
        world.place("pulse_generator", GATE);
        world.use(GATE, PLAYER);
        assertTrue(world.gate().method_11654(PulseGeneratorBlock.INVERTED));
        assertEquals(15, world.output(GATE));
        // With the starting delay of 1, the inverted generator pulses on the fall of BACK for one
        // evaluation.
        assertArrayEquals(new int[] {0, 0, 15, 0}, world.drive(BACK, 0, 15, 0, 0));
    }

    @Test
    void rsSetsOnAMainRiseAndResetsOnASideRise() {
        world.place("rs_flip_flop", GATE);
        // The output set by the rise stays on after the main input falls, and a west rise clears
        // it.
        assertArrayEquals(new int[] {15, 15, 15}, world.drive(BACK, 15, 15, 0));
        assertArrayEquals(new int[] {0, 0}, world.drive(LEFT, 15, 0));
    }

    @Test
    void dTakesTheMainInputOnASideRise() {
        world.place("d_flip_flop", GATE);
        assertArrayEquals(new int[] {0}, world.drive(BACK, 15));
        // BACK alone does nothing; the west rise copies its 15 in, and the west fall keeps it.
        assertArrayEquals(new int[] {15, 15}, world.drive(LEFT, 15, 0));
        world.wire(BACK, 0);
        // With BACK now off, the west fall keeps 15, and the next west rise copies in 0.
        assertArrayEquals(new int[] {15, 0}, world.drive(LEFT, 0, 15));
    }

    @Test
    void jkTogglesWhenBothRiseAndTriggeredFlagsClearOnTheNextTick() {
        world.place("jk_flip_flop", GATE);
        world.wire(BACK, 15);
        world.wire(LEFT, 15);
        // Both inputs rise together, so the output toggles from 0 to 15 and both TRIGGERED flags
        // are set.
        assertEquals(15, world.outputs(1)[0]);
        assertTrue(world.gate().method_11654(DoubleInputMemoryBlock.TRIGGERED));
        assertTrue(world.gate().method_11654(DoubleInputMemoryBlock.TRIGGERED_LEFT));
        world.tick(2);
        assertFalse(world.gate().method_11654(DoubleInputMemoryBlock.TRIGGERED));
        assertFalse(world.gate().method_11654(DoubleInputMemoryBlock.TRIGGERED_LEFT));

        world.wire(BACK, 0);
        world.wire(LEFT, 0);
        world.tick(2);
        world.wire(BACK, 15);
        world.wire(LEFT, 15);
        // Letting both inputs fall and rise again toggles the output back to 0.
        assertEquals(0, world.outputs(1)[0]);
    }
}
