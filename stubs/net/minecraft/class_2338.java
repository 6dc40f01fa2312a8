// Stand-in for Minecraft's BlockPos.
package net.minecraft;

/**
 * A record with x(), y(), z(); Minecraft's BlockPos reads these through getX(), getY() and getZ().
 */
public record class_2338(int x, int y, int z) {
    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(x + direction.x, y + direction.y, z + direction.z);
    }

    public class_2338 method_10074() {
        return method_10093(class_2350.field_11033);
    }

    public class_2338 method_10084() {
        return method_10093(class_2350.field_11036);
    }

    public class_2338 method_10095() {
        return method_10093(class_2350.field_11043);
    }

    public class_2338 method_10072() {
        return method_10093(class_2350.field_11035);
    }

    public class_2338 method_10067() {
        return method_10093(class_2350.field_11039);
    }

    public class_2338 method_10078() {
        return method_10093(class_2350.field_11034);
    }
}
