// Stand-in for Minecraft's Items: the comparator the mod names, and the game's own items that
// stand around it in the redstone tab (REPEATER, TARGET, host-side names).
package net.minecraft;

public class class_1802 {
    public static final class_1792 REPEATER = register("repeater");
    public static final class_1792 field_8857 = register("comparator");
    public static final class_1792 TARGET = register("target");

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(new class_1792.class_1793()));
    }
}
