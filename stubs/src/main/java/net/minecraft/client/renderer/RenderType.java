// Stand-in for Minecraft's render types: only the GUI overlay layer.
package net.minecraft.client.renderer;

public class RenderType {
	private static final RenderType GUI_OVERLAY = new RenderType();

	public static RenderType guiOverlay() {
		return GUI_OVERLAY;
	}
}
