// Stand-in for Minecraft's Properties.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12502 = class_2746.method_11825("locked");
    public static final class_2758 field_12494 = class_2758.method_11867("delay", 1, 4);
}
