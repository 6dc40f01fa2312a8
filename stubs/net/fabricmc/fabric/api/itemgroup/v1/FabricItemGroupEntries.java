// Stand-in for Fabric API's FabricItemGroupEntries: a tab's items, in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;

public class FabricItemGroupEntries {
    private final List<class_1792> items;

    public FabricItemGroupEntries(List<class_1792> items) {
        this.items = new ArrayList<>(items);
    }

    public List<class_1792> getItems() {
        return items;
    }

    /**
     * Puts the items after the last place of anchor, or at the end where anchor is absent.
     */
    public void addAfter(class_1792 anchor, class_1792... newItems) {
        int index = items.lastIndexOf(anchor);
        items.addAll(index < 0 ? items.size() : index + 1, List.of(newItems));
    }
}
