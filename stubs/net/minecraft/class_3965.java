// Stand-in for Minecraft's BlockHitResult: the mod only names it as a parameter type.
package net.minecraft;

public class class_3965 {
}
