/*
 * Fabric mod entry point: on initialization it runs the block and item setup, then places every
 * item collected in ItemInit.registered into an item group after one existing item.
 */
package me.gamma.redlogic;

import me.gamma.redlogic.object.init.BlockInit;
import me.gamma.redlogic.object.init.ItemInit;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7706;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedLogic implements ModInitializer {
	public static final String MODID = "redlogic";
	public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

	@Override
	public void onInitialize() {
		BlockInit.init();
		ItemInit.init();

		// The list is copied inside the listener, so it is read when the group's entries are
		// built, not at registration.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198)
				.register((modifyEntries) -> modifyEntries.addAfter(class_1802.field_8857,
						ItemInit.registered.toArray(class_1792[]::new)));
	}
}
