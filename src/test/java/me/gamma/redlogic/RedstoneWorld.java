package me.gamma.redlogic;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * A stand-in world, with the mod started once through its fabric.mod.json. Blocks are placed by a
 * player facing north, so a gate at GATE faces south: it reads its input from BACK, its sides are
 * LEFT (west) and RIGHT (east), and it powers the block to the north.
 */
class RedstoneWorld extends class_3218 {
    static final class_2338 GATE = new class_2338(0, 0, 0);
    static final class_2338 BACK = GATE.method_10072();
    static final class_2338 LEFT = GATE.method_10067();
    static final class_2338 RIGHT = GATE.method_10078();
    static final class_1657 PLAYER = new class_1657(true, false);
    static final class_1657 SNEAKING = new class_1657(true, true);
    private static boolean started;

    static synchronized void startMod() {
        if (!started) {
            started = true;
            for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
                mod.onInitialize();
            }
        }
    }

    RedstoneWorld() {
        startMod();
    }

    void place(String id, class_2338 pos) {
        class_1747 item = (class_1747) class_7923.field_41178.method_10223(new class_2960("redlogic", id));
        item.place(new class_1750(this, PLAYER, pos, class_2350.field_11043));
    }

    void wire(class_2338 pos, int level) {
        method_8501(pos, class_2246.field_10091.getDefaultState().method_11657(class_2457.field_11432, level));
    }

    class_2680 gate() {
        return method_8320(GATE);
    }

    /**
     * Power the gate at pos gives the block north of it.
     */
    int output(class_2338 pos) {
        return method_8320(pos).method_26195(this, pos, class_2350.field_11035);
    }

    /**
     * Sets the wire at pos to each level in turn, with one evaluation of a gate with delay 2 after
     * each, and gives the gate's output after each.
     */
    int[] drive(class_2338 pos, int... levels) {
        int[] outputs = new int[levels.length];
        for (int i = 0; i < levels.length; i++) {
            wire(pos, levels[i]);
            outputs[i] = outputs(1)[0];
        }
        return outputs;
    }

    /**
     * Evaluations of a gate with delay 2, each followed by its output.
     */
    int[] outputs(int evaluations) {
        int[] outputs = new int[evaluations];
        for (int i = 0; i < evaluations; i++) {
            tick(2);
            outputs[i] = output(GATE);
        }
        return outputs;
    }
}
