// Stand-in for Minecraft's Block: builds its states from the properties that method_9515 adds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 extends class_4970 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : builder.properties) {
            values.put(property, property.values.get(0));
        }
        // Only the default state is kept; Minecraft's state manager builds a state for every
        // combination of property values.
        this.field_10647 = new class_2689<>(new class_2680(this, values));
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 getDefaultState() {
        return defaultState;
    }

    public class_2680 method_9605(class_1750 context) {
        return defaultState;
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }
}
