// Stand-in for Minecraft's Slot: one slot of an inventory, placed within its screen's panel.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final Inventory container;
	private final int slot;
	public final int x;
	public final int y;

	public Slot(Inventory container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}

	public int getContainerSlot() {
		return slot;
	}

	public ItemStack getItem() {
		return container.items.get(slot);
	}

	public boolean hasItem() {
		return !getItem().isEmpty();
	}
}
