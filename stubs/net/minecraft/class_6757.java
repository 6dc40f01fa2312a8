// Stand-in for Minecraft's QueryableTickScheduler, which the world's block tick scheduler is.
package net.minecraft;

public interface class_6757<T> {
    /**
     * True while a tick for (pos, type) is pending; one that is running no longer is.
     */
    boolean method_8677(class_2338 pos, T type);
}
