// Stand-in for Minecraft's World: a map of positions to block states, where an empty position
// holds air, with the game's neighbour updates and a record of the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    public record Sound(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public final boolean field_9236;
    /**
     * Every sound played, in order; nothing is heard.
     */
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    /**
     * Stores the state. When it changed, each neighbour first gets method_9559 and keeps what it
     * returns, then a neighbour update; a gate also updates the neighbours of the block in front of
     * it, so its power reaches through a solid block.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (method_8320(pos).equals(state)) {
            return false;
        }
        states.put(pos, state);
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            class_2680 neighbor = method_8320(neighborPos);
            method_8501(neighborPos, neighbor.getBlock().method_9559(neighbor, direction.getOpposite(), state, this, neighborPos, pos));
        }
        updateNeighbors(pos, null);
        if (state.getBlock() instanceof class_2312) {
            class_2338 front = pos.method_10093(state.method_11654(class_2312.field_11177).getOpposite());
            updateNeighbors(front, pos);
        }
        return true;
    }

    private void updateNeighbors(class_2338 pos, class_2338 except) {
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(direction);
            if (!neighborPos.equals(except)) {
                class_2680 neighbor = method_8320(neighborPos);
                neighbor.getBlock().neighborUpdate(neighbor, this, neighborPos);
            }
        }
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, category, volume, pitch));
    }

    /**
     * The host's part: a player uses the block at pos with the main hand.
     */
    public class_1269 use(class_2338 pos, class_1657 player) {
        class_2680 state = method_8320(pos);
        return state.getBlock().method_9534(state, this, pos, player, class_1268.field_5808, new class_3965());
    }
}
