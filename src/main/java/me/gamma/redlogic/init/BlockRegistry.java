/*
 * Declares the mod's blocks in a deferred register under the "redlogic" namespace. Each entry is
 * built from a supplier, so the block object is created only when Forge runs block registration.
 * The gates reuse a few generic gate classes, each given a boolean lambda. The logic of each gate
 * is therefore defined here, while wiring and timing live in the gate classes.
 */
package me.gamma.redlogic.init;

import me.gamma.redlogic.objects.blocks.BaseBlock;
import me.gamma.redlogic.objects.blocks.DoubleInputGate;
import me.gamma.redlogic.objects.blocks.DoubleInputOutputGate;
import me.gamma.redlogic.objects.blocks.DoubleOppositeInputOutputGate;
import me.gamma.redlogic.objects.blocks.RedstoneClock;
import me.gamma.redlogic.objects.blocks.SingleInputGate;
import me.gamma.redlogic.objects.blocks.TripleInputGate;
import me.gamma.redlogic.util.PolyTypes.BiType;

import net.minecraft.block.Block;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = new DeferredRegister<>(ForgeRegistries.BLOCKS, "redlogic");

    public static final RegistryObject<Block> BASE = BLOCKS.register("base", BaseBlock::new);

    /**
     * Passes a delay of 1 explicitly. The gate classes whose one-argument constructors are shown
     * default to 2.
     */
    public static final RegistryObject<Block> ONE_TICK_REPEATER = BLOCKS.register("one_tick_repeater", () -> new SingleInputGate(b -> b, 1));

    public static final RegistryObject<Block> INVERTER = BLOCKS.register("inverter", () -> new SingleInputGate(b -> !b));

    public static final RegistryObject<Block> OR_GATE = BLOCKS.register("or_gate", () -> new DoubleInputGate((b0, b1) -> b0 || b1));

    public static final RegistryObject<Block> AND_GATE = BLOCKS.register("and_gate", () -> new DoubleInputGate((b0, b1) -> b0 && b1));

    public static final RegistryObject<Block> XOR_GATE = BLOCKS.register("xor_gate", () -> new DoubleInputGate((b0, b1) -> b0 ^ b1));

    /**
     * b2 selects the input: with b2 false the result follows b0, and with b2 true it follows b1.
     * For example, b0 on and b1 off gives true, then false once b2 turns on.
     */
    public static final RegistryObject<Block> MULTIPLEXER = BLOCKS.register("multiplexer", () -> new TripleInputGate((b0, b1, b2) -> b0 && !b2 || b1 && b2));

    /**
     * Routes b0 to the first output while b1 is off and to the second output once b1 is on. With
     * b0 off, both outputs are off.
     */
    public static final RegistryObject<Block> DEMULTIPLEXER = BLOCKS.register("demultiplexer", () -> new DoubleOppositeInputOutputGate((b0, b1) -> new BiType<>(b0 && !b1, b0 && b1)));

    public static final RegistryObject<Block> REDSTONE_CLOCK = BLOCKS.register("redstone_clock", RedstoneClock::new);

    /**
     * The first output is the sum bit and the second is the carry. Two true inputs give (false,
     * true), and exactly one true input gives (true, false).
     */
    public static final RegistryObject<Block> HALF_ADDER = BLOCKS.register("half_adder", () -> new DoubleInputOutputGate((b0, b1) -> new BiType<>(b0 ^ b1, b0 && b1)));
}
