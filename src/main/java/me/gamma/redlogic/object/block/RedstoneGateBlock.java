/*
 * Supplies the input-reading helpers shared by the gate blocks that extend it, on top of
 * class_2312. getPowerLevel looks at the neighbour one step in a given direction and asks
 * getEmittedRedstonePower for its level, which may in turn ask getReceivedStrongRedstonePower
 * about the positions around that neighbour. Each helper stops once a value reaches 15, treating
 * 15 as the top of the range. No state is kept: every answer is read fresh from the world passed
 * in.
 */
package me.gamma.redlogic.object.block;

import net.minecraft.class_2246;
import net.minecraft.class_2312;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public abstract class RedstoneGateBlock extends class_2312 {
    protected RedstoneGateBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Takes the larger of the neighbour's emitted level and, only when the neighbour's state is
     * class_2246.field_10091, its class_2457.field_11432 value; any other block adds 0. Example:
     * emitted 3 with that property at 9 gives 9, while emitted 15 returns at once without reading
     * the state.
     */
    protected int getPowerLevel(class_4538 world, class_2338 pos, class_2350 direction){
        class_2338 blockPos = pos.method_10093(direction);
        int i = getEmittedRedstonePower(world, blockPos, direction);
        if (i >= 15) {
            return i;
        } else {
            class_2680 blockState = world.method_8320(blockPos);
            return Math.max(i, blockState.method_27852(class_2246.field_10091) ? blockState.method_11654(class_2457.field_11432) : 0);
        }
    }

    protected int getEmittedRedstonePower(class_4538 world, class_2338 pos, class_2350 facing){
        class_2680 blockState = world.method_8320(pos);
        int i = blockState.method_26195(world, pos, facing);
        // When method_26212 holds for the block, its level is raised to the strongest value read
        // around it, so 2 here and 12 from one neighbour yields 12.
        if (blockState.method_26212(world, pos)) {
            return Math.max(i, getReceivedStrongRedstonePower(world, pos));
        }
        return i;
    }

    protected int getReceivedStrongRedstonePower(class_4538 world, class_2338 pos) {
        int i = 0;
        // Checks six positions offset from pos, each paired with its own class_2350 constant, in a
        // fixed order; reaching 15 returns early and skips the later lookups, and all six at 0
        // gives 0.
        i = Math.max(i, world.method_49805(pos.method_10074(), class_2350.field_11033));
        if (i >= 15) {
            return i;
        } else {
            i = Math.max(i, world.method_49805(pos.method_10084(), class_2350.field_11036));
            if (i >= 15) {
                return i;
            } else {
                i = Math.max(i, world.method_49805(pos.method_10095(), class_2350.field_11043));
                if (i >= 15) {
                    return i;
                } else {
                    i = Math.max(i, world.method_49805(pos.method_10072(), class_2350.field_11035));
                    if (i >= 15) {
                        return i;
                    } else {
                        i = Math.max(i, world.method_49805(pos.method_10067(), class_2350.field_11039));
                        if (i >= 15) {
                            return i;
                        } else {
                            i = Math.max(i, world.method_49805(pos.method_10078(), class_2350.field_11034));
                            return i;
                        }
                    }
                }
            }
        }
    }
}
