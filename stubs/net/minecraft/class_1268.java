// Stand-in for Minecraft's Hand. The host uses a block with the main hand.
package net.minecraft;

public enum class_1268 {
    field_5808
}
