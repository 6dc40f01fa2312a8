// Stand-in for Minecraft's Blocks: air, stone (a plain solid block), redstone wire, and the
// repeater, whose settings the mod's gates copy. AIR and STONE are host-side names.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248(new class_4970.class_2251(false));
    public static final class_2248 STONE = new class_2248(new class_4970.class_2251(true));
    public static final class_2248 field_10091 = new class_2457(new class_4970.class_2251(false));
    public static final class_2248 field_10450 = new class_2248(new class_4970.class_2251(false));
}
