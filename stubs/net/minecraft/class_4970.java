// Stand-in for Minecraft's AbstractBlock, with its Settings (class_2251). A block is solid when its
// settings say so. neighborUpdate is the game's neighbour update, sent by the world.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void neighborUpdate(class_2680 state, class_1937 world, class_2338 pos) {
    }

    public static class class_2251 {
        final boolean solid;

        public class_2251(boolean solid) {
            this.solid = solid;
        }

        public static class_2251 method_9630(class_4970 block) {
            return new class_2251(block.settings.solid);
        }
    }
}
