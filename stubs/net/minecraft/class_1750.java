// Stand-in for Minecraft's ItemPlacementContext: where a player places a block, and the
// horizontal direction the player faces.
package net.minecraft;

public record class_1750(class_1937 world, class_1657 player, class_2338 pos, class_2350 playerFacing) {
    public class_1937 method_8045() {
        return world;
    }

    public class_2338 method_8037() {
        return pos;
    }
}
