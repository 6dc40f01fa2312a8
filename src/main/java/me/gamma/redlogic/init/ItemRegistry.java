/*
 * Holds the mod's deferred item register under the "redlogic" namespace; no items are added to it
 * here.
 */
package me.gamma.redlogic.init;

import net.minecraft.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemRegistry {
    public static final DeferredRegister<Item> ITEMS = new DeferredRegister<>(ForgeRegistries.ITEMS, "redlogic");
}
