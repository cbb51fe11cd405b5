// Stand-in for Minecraft's Item: one per id, as the item registry holds them.
package net.minecraft.world.item;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Item {
	private static final Map<String, Item> BY_ID = new ConcurrentHashMap<>();

	private final String id;

	private Item(String id) {
		this.id = id;
	}

	/**
	 * Makes any id's item; Minecraft's byId takes an int.
	 */
	public static Item byId(String id) {
		return BY_ID.computeIfAbsent(id.contains(":") ? id : "minecraft:" + id, Item::new);
	}

	public String getName() {
		return id.substring(id.indexOf(':') + 1);
	}
}
