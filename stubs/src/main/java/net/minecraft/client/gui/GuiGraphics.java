// Stand-in for Minecraft's GuiGraphics: keeps, as text lines, what it is asked to draw, in screen coordinates.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	/** Where the drawing's origin sits on the screen. */
	public int originX;
	public int originY;

	public void setColor(float red, float green, float blue, float alpha) {
	}

	/**
	 * Does nothing in this stub; Minecraft's GuiGraphics sets the shader colour used by later
	 * draws.
	 */
	public void fill(RenderType type, int minX, int minY, int maxX, int maxY, int color) {
		drawn.add(String.format("fill %d,%d to %d,%d #%08X", originX + minX, originY + minY, originX + maxX, originY + maxY, color));
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		boolean found = GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) != null;
		drawn.add("blit " + texture + " at " + (originX + x) + "," + (originY + y) + " size " + width + "x" + height
				+ (found ? "" : " (texture missing)"));
	}

	public void renderComponentTooltip(Font font, List<Component> lines, int mouseX, int mouseY) {
		drawn.add("tooltip at " + mouseX + "," + mouseY);
		lines.forEach(line -> drawn.add("  | " + line.getString()));
	}
}
