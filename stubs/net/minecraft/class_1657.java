// Stand-in for Minecraft's PlayerEntity: whether it may modify the world and whether it sneaks are
// set when it is made.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1656 abilities = new class_1656();
    private final boolean sneaking;

    public class_1657(boolean allowModifyWorld, boolean sneaking) {
        this.abilities.field_7476 = allowModifyWorld;
        this.sneaking = sneaking;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_5715() {
        return sneaking;
    }
}
