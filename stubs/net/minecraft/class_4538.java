// Stand-in for Minecraft's WorldView, with getStrongRedstonePower from RedstoneView.
package net.minecraft;

public interface class_4538 extends class_1922 {
    /**
     * The strong power of the block at pos toward direction: a gate's equals its weak power, other
     * blocks give 0.
     */
    default int method_49805(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        return state.getBlock() instanceof class_2312 ? state.method_26195(this, pos, direction) : 0;
    }
}
