/*
 * Starts the mod once and checks what it registers: the blocks in BLOCKS, an item for each plus
 * circuit_base, and where those items land in the redstone tab.
 */
package me.gamma.redlogic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

class StartTest {
    static final List<String> BLOCKS = List.of("or_gate", "and_gate", "xor_gate", "toggle_gate", "pulse_generator", "rs_flip_flop",
            "d_flip_flop", "jk_flip_flop", "redstone_clock", "half_adder", "multiplexer", "demultiplexer");

    @BeforeAll
    static void start() {
        // startMod runs the entrypoints only once, so this does nothing when another test has
        // already started the mod.
        RedstoneWorld.startMod();
    }

    static List<String> redlogicIds(class_2378<?> registry) {
        // The comparisons below are on lists, so they check the order the ids come back in, not
        // just the set.
        return registry.getIds().stream().filter(id -> id.namespace().equals("redlogic")).map(class_2960::path).toList();
    }

    @Test
    void registersTheBlocksThenAnItemForEach() {
        assertEquals(BLOCKS, redlogicIds(class_7923.field_41175));
        List<String> items = new ArrayList<>(List.of("circuit_base"));
        items.addAll(BLOCKS);
        // circuit_base is the only item without a matching block, and it comes first.
        assertEquals(items, redlogicIds(class_7923.field_41178));
        for (String id : BLOCKS) {
            class_2960 key = new class_2960("redlogic", id);
            assertSame(class_7923.field_41175.method_10223(key), ((class_1747) class_7923.field_41178.method_10223(key)).getBlock(), id);
        }
    }

    @Test
    void redstoneTabHoldsTheItemsRightAfterTheComparator() {
        // The mod's items go directly after the comparator, circuit_base first, and target still
        // follows them.
        List<String> expected = new ArrayList<>(List.of("minecraft:repeater", "minecraft:comparator", "redlogic:circuit_base"));
        BLOCKS.forEach(id -> expected.add("redlogic:" + id));
        expected.add("minecraft:target");
        List<String> tab = new ArrayList<>();
        for (class_1792 item : class_7706.buildRedstone()) {
            tab.add(class_7923.field_41178.getId(item).toString());
        }
        assertEquals(expected, tab);
    }
}
