import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2457;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Plays the host's part against the stand-in in stubs/: starts the mod as the loader does, builds
 * the redstone tab, then places an AND gate between two powered wires and runs game ticks.
 */
public class RedLogicExample {
    public static void main(String[] args) {
        for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
        }

        System.out.println("Redstone tab:");
        for (class_1792 item : class_7706.buildRedstone()) {
            System.out.println("  " + class_7923.field_41178.getId(item));
        }

        class_3218 world = new class_3218();
        class_2338 gate = new class_2338(0, 0, 0);
        // A player facing north places the gate: its inputs are west and east, its output north.
        world.method_8501(gate.method_10067(), class_2246.field_10091.getDefaultState().method_11657(class_2457.field_11432, 15));
        world.method_8501(gate.method_10078(), class_2246.field_10091.getDefaultState().method_11657(class_2457.field_11432, 7));
        class_1747 andGate = (class_1747) class_7923.field_41178.method_10223(new class_2960("redlogic", "and_gate"));
        andGate.place(new class_1750(world, new class_1657(true, false), gate, class_2350.field_11043));
        System.out.println("redlogic:and_gate, wire 15 west and 7 east, facing north:");
        for (int tick = 1; tick <= 2; tick++) {
            world.tick(1);
            // The block to the north asks the gate for the power it sends south, toward itself.
            System.out.println("  after " + tick + " game tick(s): output " + world.method_8320(gate).method_26195(world, gate, class_2350.field_11035));
        }
    }
}
