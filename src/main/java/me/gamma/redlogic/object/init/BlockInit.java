/*
 * Creates each gate block and registers it under the mod's id while the class initialises, keeping
 * every one in registered. Static fields run in declaration order, each through register, so
 * touching the class (init only logs) performs all registrations. ItemInit reads these fields to
 * build matching items.
 */
package me.gamma.redlogic.object.init;

import java.util.ArrayList;
import java.util.List;

import me.gamma.redlogic.RedLogic;
import me.gamma.redlogic.object.block.DoubleInputGateBlock;
import me.gamma.redlogic.object.block.DoubleInputMemoryBlock;
import me.gamma.redlogic.object.block.DoubleInputOutputGateBlock;
import me.gamma.redlogic.object.block.PulseGeneratorBlock;
import me.gamma.redlogic.object.block.RedstoneClock;
import me.gamma.redlogic.object.block.ToggleGateBlock;
import me.gamma.redlogic.object.block.TripleInputGateBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class BlockInit {

    /**
     * Must stay above the block fields: static initialisers run top to bottom, and register would
     * otherwise add to a still-null list.
     */
    public static final List<class_2248> registered = new ArrayList<>();

    // Gates

    public static final DoubleInputGateBlock OR_GATE = register("or_gate", new DoubleInputGateBlock(Boolean::logicalOr));


    public static final DoubleInputGateBlock AND_GATE = register("and_gate", new DoubleInputGateBlock(Boolean::logicalAnd));

    /**
     * logicalXor is true only when the two inputs differ.
     */
    public static final DoubleInputGateBlock XOR_GATE = register("xor_gate", new DoubleInputGateBlock(Boolean::logicalXor));

    /**
     * Blocks with their own classes take no logic argument here.
     */
    public static final ToggleGateBlock TOGGLE_GATE = register("toggle_gate", new ToggleGateBlock());

    public static final PulseGeneratorBlock PULSE_GENERATOR = register("pulse_generator", new PulseGeneratorBlock());

    public static final DoubleInputMemoryBlock RS_FLIP_FLOP = register("rs_flip_flop",new DoubleInputMemoryBlock(DoubleInputMemoryBlock.MemoryFunction.RS_FLIP_FLOP,2));

    public static final DoubleInputMemoryBlock D_FLIP_FLOP = register("d_flip_flop",new DoubleInputMemoryBlock(DoubleInputMemoryBlock.MemoryFunction.D_FLIP_FLOP,2));

    public static final DoubleInputMemoryBlock JK_FLIP_FLOP = register("jk_flip_flop",new DoubleInputMemoryBlock(DoubleInputMemoryBlock.MemoryFunction.JK_FLIP_FLOP,2));

    public static final RedstoneClock REDSTONE_CLOCK = register("redstone_clock", new RedstoneClock());

    // Logic

    public static final DoubleInputOutputGateBlock HALF_ADDER = register("half_adder", new DoubleInputOutputGateBlock(Boolean::logicalAnd,Boolean::logicalXor));

    /**
     * i selects the input: i false passes l, i true passes r. Example (i=true, l=true, r=false)
     * gives false.
     */
    public static final TripleInputGateBlock MULTIPLEXER = register("multiplexer", new TripleInputGateBlock((i,l,r) -> (l && !i) || (r && i)));

    /**
     * Routes b by s: the first function is true only when s and b are both true, the second only
     * when b is true and s is false.
     */
    public static final DoubleInputOutputGateBlock DEMULTIPLEXER = register("demultiplexer", new DoubleInputOutputGateBlock((s, b) -> s && b,(s, b) -> !s && b));

    /**
     * Calling any static method runs the class's static initialisers, which is what performs the
     * registrations above.
     */
    public static void init() {
        RedLogic.LOGGER.info("Initialize Blocks.");
    }

    public static <T extends class_2248> T register(String id, T block) {
        // Registers into class_7923.field_41175 with an id namespaced by RedLogic.MODID, then
        // returns the same instance so each field keeps its concrete type.
        class_2378.method_10230(class_7923.field_41175, new class_2960(RedLogic.MODID, id), block);
        registered.add(block);
        return block;
    }
}
