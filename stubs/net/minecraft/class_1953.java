// Stand-in for Minecraft's TickPriority: ticks due at the same time run in this order.
package net.minecraft;

public enum class_1953 {
    field_9315, field_9310
}
