// Stand-in for Minecraft's BlockItem. place is the host's part: a player placing the block.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() {
        return block;
    }

    /**
     * Asks the block for its placement state, stores it, then tells the block it was placed.
     */
    public class_1269 place(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        world.method_8501(pos, block.method_9605(context));
        block.method_9567(world, pos, world.method_8320(pos), context.player(), new class_1799());
        return class_1269.method_29236(world.field_9236);
    }
}
