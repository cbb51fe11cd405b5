// Stand-in for Minecraft's container screen: a 176x166 panel centred on the screen. A frame posts the foreground
// event with the origin at the panel's corner, then shows the tooltip of the item under the mouse, which
// ItemTooltipEvent listeners may add to.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	private final T menu;
	private int leftPos;
	private int topPos;

	protected AbstractContainerScreen(T menu) {
		this.menu = menu;
	}

	public void init(int width, int height) {
		leftPos = (width - 176) / 2;
		topPos = (height - 166) / 2;
	}

	public T getMenu() {
		return menu;
	}

	public int getGuiLeft() {
		return leftPos;
	}

	public int getGuiTop() {
		return topPos;
	}

	/**
	 * Unlike Minecraft's container screen, this draws no background, slots or items; it only posts
	 * the foreground event and shows the hovered item's tooltip.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		graphics.originX = leftPos;
		graphics.originY = topPos;
		NeoForge.EVENT_BUS.post(new ContainerScreenEvent.Render.Foreground(this, graphics, mouseX, mouseY));
		graphics.originX = 0;
		graphics.originY = 0;

		for (Slot slot : menu.slots) {
			int x = mouseX - leftPos - slot.x;
			int y = mouseY - topPos - slot.y;
			if (x >= 0 && x < 16 && y >= 0 && y < 16 && slot.hasItem()) {
				ItemStack stack = slot.getItem();
				List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
				NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, Minecraft.getInstance().player, lines));
				graphics.renderComponentTooltip(Minecraft.getInstance().font, lines, mouseX, mouseY);
			}
		}
	}
}
