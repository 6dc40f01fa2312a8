// Stand-in for Minecraft's Random.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    /**
     * Minecraft's Random is an interface; this is a class.
     */
    public static class_5819 method_43047() {
        return new class_5819();
    }

    public boolean method_43056() {
        return random.nextBoolean();
    }
}
