// Stand-in for Minecraft's Player: an inventory and the stack in the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public abstract class Player {
	private final Inventory inventory;

	protected Player(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getMainHandItem() {
		return inventory.items.get(inventory.selected);
	}
}
