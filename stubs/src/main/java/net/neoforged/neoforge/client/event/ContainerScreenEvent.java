// Stand-in for NeoForge's ContainerScreenEvent: the foreground pass, drawn with the origin at the panel's corner.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.neoforged.bus.api.Event;

public abstract class ContainerScreenEvent extends Event {
	private final AbstractContainerScreen<?> screen;
	private final GuiGraphics graphics;
	private final int mouseX;
	private final int mouseY;

	protected ContainerScreenEvent(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
		this.screen = screen;
		this.graphics = graphics;
		this.mouseX = mouseX;
		this.mouseY = mouseY;
	}

	public AbstractContainerScreen<?> getContainerScreen() {
		return screen;
	}

	public GuiGraphics getGuiGraphics() {
		return graphics;
	}

	public int getMouseX() {
		return mouseX;
	}

	public int getMouseY() {
		return mouseY;
	}

	public abstract static class Render extends ContainerScreenEvent {
		protected Render(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
			super(screen, graphics, mouseX, mouseY);
		}

		public static class Foreground extends Render {
			public Foreground(AbstractContainerScreen<?> screen, GuiGraphics graphics, int mouseX, int mouseY) {
				super(screen, graphics, mouseX, mouseY);
			}
		}
	}
}
