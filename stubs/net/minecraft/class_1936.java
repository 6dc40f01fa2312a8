// Stand-in for Minecraft's WorldAccess.
package net.minecraft;

public interface class_1936 extends class_4538 {
    boolean method_8608();

    class_6757<class_2248> method_8397();

    /**
     * Queues a tick for (pos, block) after delay game ticks, unless one is already pending there.
     */
    void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority);
}
