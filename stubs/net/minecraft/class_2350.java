// Stand-in for Minecraft's Direction: DOWN, UP, NORTH (-z), SOUTH (+z), WEST (-x), EAST (+x).
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    /**
     * Offsets are package fields here; Minecraft's Direction gives them through getOffsetX(),
     * getOffsetY() and getOffsetZ().
     */
    final int x;
    final int y;
    final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2350 getOpposite() {
        return of(-x, -y, -z);
    }

    /**
     * Clockwise seen from above: north, east, south, west.
     */
    public class_2350 method_10170() {
        return horizontal(-z, x);
    }

    public class_2350 method_10160() {
        return horizontal(z, -x);
    }

    private class_2350 horizontal(int x, int z) {
        if (y != 0) {
            throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
        return of(x, 0, z);
    }

    private static class_2350 of(int x, int y, int z) {
        for (class_2350 direction : values()) {
            if (direction.x == x && direction.y == y && direction.z == z) {
                return direction;
            }
        }
        throw new IllegalArgumentException();
    }
}
