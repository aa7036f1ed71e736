/*
 * Mod entry point. On initialization it first hooks the chat keyword listener, then builds a
 * registry key from MOD_ID and the path "briratec". It then registers the item under that key with
 * a stack limit of 1 and adds it to an item group. The registered item is kept in the static
 * VanishingWoodenExecutioner_ITEM field, which ChatKeywordHandler reads when it searches or fills
 * inventories; the field stays null until onInitialize runs.
 */
package briratec;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import briratec.item.VanishingWoodenExecutionerItem;

public class VanishingWoodenExecutioner implements ModInitializer {
	public static final String MOD_ID = "vanishing-wooden-executioner-fsa4eg4q";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	public static class_1792 VanishingWoodenExecutioner_ITEM;
	
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Vanishing Wooden Executioner Mod!");
		// initialize chat keyword listener
		ChatKeywordHandler.init();
		
		// Register items
		class_2960 itemId = class_2960.method_60655(MOD_ID, "briratec");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
		
		VanishingWoodenExecutioner_ITEM = registerItem(
			itemKey,
			settings -> new VanishingWoodenExecutionerItem(settings.method_7889(1)),
			new class_1792.class_1793()
				.method_63686(itemKey)
				.method_7889(1)
		);
		
		// Add to item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
			.register(entries -> {
				entries.method_45421(VanishingWoodenExecutioner_ITEM);
			});
	}
	
	private static <T extends class_1792> T registerItem(
			class_5321<class_1792> key,
			Function<class_1792.class_1793, T> factory,
			class_1792.class_1793 settings) {
		// The key is set on the settings again before the factory builds the item, and the value
		// from method_39197 is returned so the static field holds the registered instance.
		T item = factory.apply(settings.method_63686(key));
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
