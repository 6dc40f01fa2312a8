// Stand-in for Minecraft's BlockState: one value for each property of its block. Two states of
// one block with the same values are equal.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 getBlock() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        method_11654(property);
        if (!property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        }
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    /**
     * The property's next value, wrapping from the last back to the first.
     */
    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> property) {
        List<T> all = property.values;
        return method_11657(property, all.get((all.indexOf(method_11654(property)) + 1) % all.size()));
    }

    public int method_26195(class_1922 world, class_2338 pos, class_2350 direction) {
        return block.method_9524(this, world, pos, direction);
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        // Reads only the block's solid setting, ignoring world and pos; Minecraft tests the state
        // there, by default for a full opaque cube.
        return block.settings.solid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 other && block == other.block && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(block) * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        // Minecraft also prints the block's id before the values.
        return values.toString();
    }
}
