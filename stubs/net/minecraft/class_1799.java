// Stand-in for Minecraft's ItemStack: the mod only names it as a parameter type.
package net.minecraft;

public class class_1799 {
}
