// Stand-in for Minecraft's LivingEntity: the mod only names it as the placer's type.
package net.minecraft;

public abstract class class_1309 {
}
