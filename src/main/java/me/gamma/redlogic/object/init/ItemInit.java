/*
 * Registers the mod's items: one plain class_1792 and one class_1747 per gate block, each under
 * the same id as its block. Reading a BlockInit field here initialises BlockInit first, so every
 * block is registered before its item. registered gathers all items in declaration order.
 */
package me.gamma.redlogic.object.init;

import java.util.ArrayList;
import java.util.List;

import me.gamma.redlogic.RedLogic;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ItemInit {

    /**
     * Declared above the item fields for the same reason as BlockInit.registered: otherwise
     * register would run against a null list.
     */
    public static final List<class_1792> registered = new ArrayList<>();

    /**
     * The only item not backed by a block.
     */
    public static final class_1792 CIRCUIT_BASE = register("circuit_base", new class_1792(new class_1792.class_1793()));

    // Gates

    public static final class_1747 OR_GATE = register("or_gate", BlockInit.OR_GATE);

    public static final class_1747 AND_GATE = register("and_gate", BlockInit.AND_GATE);

    public static final class_1747 XOR_GATE = register("xor_gate", BlockInit.XOR_GATE);

    public static final class_1747 TOGGLE_GATE = register("toggle_gate", BlockInit.TOGGLE_GATE);

    public static final class_1747 PULSE_GENERATOR = register("pulse_generator", BlockInit.PULSE_GENERATOR);

    public static final class_1747 RS_FLIP_FLOP = register("rs_flip_flop", BlockInit.RS_FLIP_FLOP);

    public static final class_1747 D_FLIP_FLOP = register("d_flip_flop", BlockInit.D_FLIP_FLOP);

    public static final class_1747 JK_FLIP_FLOP = register("jk_flip_flop", BlockInit.JK_FLIP_FLOP);

    public static final class_1747 REDSTONE_CLOCK = register("redstone_clock", BlockInit.REDSTONE_CLOCK);

    // Logic

    public static final class_1747 HALF_ADDER = register("half_adder", BlockInit.HALF_ADDER);

    public static final class_1747 MULTIPLEXER = register("multiplexer", BlockInit.MULTIPLEXER);

    public static final class_1747 DEMULTIPLEXER = register("demultiplexer", BlockInit.DEMULTIPLEXER);


    public static void init() {
        RedLogic.LOGGER.info("Initialize Items.");
    }

    public static <T extends class_2248> class_1747 register(String id, T block) {
        // Wraps the block in class_1747 with default FabricItemSettings and hands it to the item
        // overload, so block items are also added to registered.
        return register(id,new class_1747(block, new FabricItemSettings()));
    }

    public static <T extends class_1792> T register(String id, T item) {
        // Registers into class_7923.field_41178 and returns the same item so callers keep its
        // type.
        class_2378.method_10230(class_7923.field_41178, new class_2960(RedLogic.MODID, id), item);
        registered.add(item);
        return item;
    }
}
