package com.elletia.pixelgosell.client;

import com.elletia.pixelgosell.PixelGoSell;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pixelmonmod.pixelmon.client.gui.inventory.InventoryPixelmonExtendedScreen;
import com.pixelmonmod.pixelmon.client.gui.inventory.tabs.SurvivalTab;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * The icon for one Pixelmon inventory screen. It keeps only position and visibility; the armed
 * state and prices live in SellPreviewClient.
 */
public class InventorySellButton {

    private static final ResourceLocation ICON =
            ResourceLocation.fromNamespaceAndPath(PixelGoSell.MODID, "textures/gui/gold_button.png");
    private static final ResourceLocation ICON_HOVERED =
            ResourceLocation.fromNamespaceAndPath(PixelGoSell.MODID, "textures/gui/gold_button_highlighted.png");

    /**
     * Both textures are blitted whole, so the texture size given to blit is SIZE as well.
     */
    static final int SIZE = 13;

    /**
     * Added to x while the recipe book is visible.
     */
    private static final int RECIPE_BOOK_SHIFT = -77;

    /** The line the icon is framed in once clicking it will confirm the sale (#FFC93C). */
    private static final int ARMED_RGB = 0xFFFFC93C;

    private final InventoryPixelmonExtendedScreen screen;

    private int x;
    private int y;
    private boolean visible;

    InventorySellButton(InventoryPixelmonExtendedScreen screen) {
        this.screen = screen;
        refresh();
    }

    /** Re-reads the panel position and visibility. */
    void refresh() {
        SurvivalTab tab = screen.getCurrentlySelectedTab();
        // A null tab counts as hidden. When hidden, x and y keep stale values, which is harmless
        // because isMouseOver checks visible first.
        this.visible = tab != null && tab.showParty();
        if (!visible) return;

        int shift = screen.getRecipeBookComponent().isVisible() ? RECIPE_BOOK_SHIFT : 0;
        this.x = screen.getGuiLeft() + ClientConfig.SELL_BUTTON_OFFSET_X.get() + shift;
        this.y = screen.getGuiTop() + ClientConfig.SELL_BUTTON_OFFSET_Y.get();
    }

    /**
     * Half-open bounds: an icon at x = 10 covers 10..22, so 23 is outside.
     */
    boolean isMouseOver(double mouseX, double mouseY) {
        return visible
                && mouseX >= x && mouseX < x + SIZE
                && mouseY >= y && mouseY < y + SIZE;
    }

    /**
     * Draws the item highlights onto the item grid, offset by {@code originX}/{@code originY}.
     * Drawn separately from the icon so it can go in before the cursor stack and tooltips.
     */
    void renderPreview(GuiGraphics guiGraphics, int mouseX, int mouseY, int originX, int originY) {
        // Re-read every frame so that offset changes and recipe book toggles move the highlights'
        // hit test too.
        refresh();
        if (!visible || !ClientConfig.SHOW_SELL_PREVIEW.get()) return;

        // Shown while the icon is hovered, and kept on once the first click has armed the sale.
        boolean shown = isMouseOver(mouseX, mouseY) || SellPreviewClient.isArmed();
        if (shown) {
            SellPreviewClient.renderHighlights(guiGraphics, screen, originX, originY);
        }
    }

    void render(GuiGraphics guiGraphics, Font font, int mouseX, int mouseY) {
        refresh();
        if (!visible) {
            // Closing the panel closes the confirmation with it.
            SellPreviewClient.setArmed(false);
            return;
        }

        boolean hovered = isMouseOver(mouseX, mouseY);
        boolean previewing = ClientConfig.SHOW_SELL_PREVIEW.get();
        LocalPlayer player = Minecraft.getInstance().player;
        if (previewing && player != null) {
            // Checked every frame; a request only goes out when the inventory changed.
            SellPreviewClient.refresh(player);
        }
        // A leftover armed flag counts only with the preview on, so it neither frames nor
        // recolours the icon when the preview is off.
        boolean armed = previewing && SellPreviewClient.isArmed();

        // Frames the icon while the next click confirms the sale.
        if (armed) {
            // One pixel outside the icon on every side: a 15x15 frame around the 13x13 icon.
            outline(guiGraphics, x - 1, y - 1, SIZE + 2);
        }

        // Blend is on for the texture's transparency and switched off afterwards, so later GUI
        // drawing starts from the default state.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        guiGraphics.blit(hovered || armed ? ICON_HOVERED : ICON, x, y, 0.0f, 0.0f, SIZE, SIZE, SIZE, SIZE);
        RenderSystem.disableBlend();

        if (hovered) {
            if (previewing && player != null) {
                guiGraphics.renderComponentTooltip(font, SellPreviewClient.tooltipLines(player), mouseX, mouseY);
            } else {
                guiGraphics.renderComponentTooltip(font,
                        List.of(Component.translatable("gui.pixelgosell.sell_all.tooltip")), mouseX, mouseY);
            }
        }
    }

    /** A four-edge rectangle outline. */
    private static void outline(GuiGraphics guiGraphics, int x, int y, int size) {
        // Top, bottom, left and right edges, each one pixel thick. The corners are filled twice.
        guiGraphics.fill(RenderType.guiOverlay(), x, y, x + size, y + 1, ARMED_RGB);
        guiGraphics.fill(RenderType.guiOverlay(), x, y + size - 1, x + size, y + size, ARMED_RGB);
        guiGraphics.fill(RenderType.guiOverlay(), x, y, x + 1, y + size, ARMED_RGB);
        guiGraphics.fill(RenderType.guiOverlay(), x + size - 1, y, x + size, y + size, ARMED_RGB);
    }
}
