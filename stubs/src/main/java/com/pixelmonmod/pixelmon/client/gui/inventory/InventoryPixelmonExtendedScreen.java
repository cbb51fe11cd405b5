// Stand-in for Pixelmon's inventory screen: a container screen over the player's 36 main slots at the vanilla
// inventory positions, with a recipe book and a selected tab.
package com.pixelmonmod.pixelmon.client.gui.inventory;

import com.pixelmonmod.pixelmon.client.gui.inventory.tabs.SurvivalTab;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public class InventoryPixelmonExtendedScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	private final RecipeBookComponent recipeBook = new RecipeBookComponent();
	public SurvivalTab selectedTab = new SurvivalTab(true);

	public InventoryPixelmonExtendedScreen(Inventory inventory) {
		super(new AbstractContainerMenu());
		for (int slot = 0; slot < Inventory.INVENTORY_SIZE; slot++) {
			// The hotbar (0-8) sits below the three rows of storage (9-35).
			getMenu().slots.add(new Slot(inventory, slot, 8 + slot % 9 * 18, slot < 9 ? 142 : 84 + (slot / 9 - 1) * 18));
		}
	}

	public SurvivalTab getCurrentlySelectedTab() {
		return selectedTab;
	}

	public RecipeBookComponent getRecipeBookComponent() {
		return recipeBook;
	}
}
