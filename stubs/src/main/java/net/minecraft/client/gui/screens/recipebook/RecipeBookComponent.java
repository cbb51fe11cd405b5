// Stand-in for Minecraft's recipe book: only whether it shows.
package net.minecraft.client.gui.screens.recipebook;

public class RecipeBookComponent {
	private boolean visible;

	public boolean isVisible() {
		return visible;
	}

	public void toggleVisibility() {
		visible = !visible;
	}
}
