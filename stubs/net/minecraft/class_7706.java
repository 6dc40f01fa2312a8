// Stand-in for Minecraft's ItemGroups. A tab's key is its Identifier here. buildRedstone is the
// host's part: it builds the redstone tab as the game does when the tab is shown.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
    public static final class_2960 field_40198 = new class_2960("minecraft", "redstone_blocks");

    /**
     * The game's own items of the tab, then what the tab's modify-entries listeners make of them.
     */
    public static List<class_1792> buildRedstone() {
        FabricItemGroupEntries entries = new FabricItemGroupEntries(List.of(class_1802.REPEATER, class_1802.field_8857, class_1802.TARGET));
        ItemGroupEvents.modifyEntriesEvent(field_40198).invoker().modifyEntries(entries);
        return entries.getItems();
    }
}
