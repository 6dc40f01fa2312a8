// Stand-in for Minecraft's ServerWorld: the world the host runs, with its block tick scheduler.
// The host advances game time with tick and runs the ticks that fall due.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

public class class_3218 extends class_1937 implements class_6757<class_2248> {
    private record Tick(class_2338 pos, class_2248 block, long time, class_1953 priority, long order) {
    }

    private static final Comparator<Tick> DUE_ORDER = Comparator.comparingLong(Tick::time)
            .thenComparing(Tick::priority).thenComparingLong(Tick::order);

    private final List<Tick> pending = new ArrayList<>();
    private final class_5819 random = class_5819.method_43047();
    private long time;
    private long scheduled;

    public class_3218() {
        super(false);
    }

    @Override
    public class_6757<class_2248> method_8397() {
        return this;
    }

    public class_6757<class_2248> method_14196() {
        return this;
    }

    @Override
    public boolean method_8677(class_2338 pos, class_2248 block) {
        return pending.stream().anyMatch(tick -> tick.pos.equals(pos) && tick.block == block);
    }

    @Override
    public void method_39280(class_2338 pos, class_2248 block, int delay, class_1953 priority) {
        if (!method_8677(pos, block)) {
            pending.add(new Tick(pos, block, time + delay, priority, scheduled++));
        }
    }

    /**
     * Advances game time by the given number of ticks. Each scheduled tick that falls due stops
     * being pending and runs on the state then at its position, unless its block is gone.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            time++;
            Optional<Tick> due;
            while ((due = pending.stream().filter(tick -> tick.time <= time).min(DUE_ORDER)).isPresent()) {
                Tick tick = due.get();
                pending.remove(tick);
                class_2680 state = method_8320(tick.pos);
                if (state.method_27852(tick.block)) {
                    tick.block.method_9588(state, this, tick.pos, random);
                }
            }
        }
    }
}
