package com.elletia.pixelgosell.client;

import com.elletia.pixelgosell.PixelGoSell;
import com.elletia.pixelgosell.network.SellInventoryPayload;
import com.pixelmonmod.pixelmon.client.gui.inventory.InventoryPixelmonExtendedScreen;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ContainerScreenEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Loaded only on the physical client. Everything here is static, keyed to the one screen currently
 * open.
 */
@Mod(value = PixelGoSell.MODID, dist = Dist.CLIENT)
public class PixelGoSellClient {

    /** The button belonging to the screen currently open, if it is a Pixelmon inventory panel. */
    private static InventorySellButton button;
    /**
     * Every handler compares the event's screen with owner by identity, so the button never acts
     * for another screen.
     */
    private static InventoryPixelmonExtendedScreen owner;

    /**
     * Set when the foreground event drew the highlights this frame, so the post-render fallback
     * only draws them when that event did not fire. Reset once the screen is done rendering.
     */
    private static boolean highlightedThisFrame;

    public PixelGoSellClient(ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        NeoForge.EVENT_BUS.register(PixelGoSellClient.class);
    }

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        // Any screen init drops the old button and all preview state, so an armed sale never
        // carries over into another screen.
        button = null;
        owner = null;
        highlightedThisFrame = false;
        SellPreviewClient.reset();

        // With the button off, nothing is created and every other handler returns at its first
        // check.
        if (!ClientConfig.SHOW_SELL_BUTTON.get()) return;

        if (event.getScreen() instanceof InventoryPixelmonExtendedScreen screen) {
            button = new InventorySellButton(screen);
            owner = screen;
        }
    }

    /**
     * Draws the highlights in the container's own coordinates, before the cursor stack and
     * tooltips go on.
     */
    @SubscribeEvent
    public static void onContainerForeground(ContainerScreenEvent.Render.Foreground event) {
        // This event draws in the container's own coordinates, hence origin 0, 0.
        if (button == null || event.getContainerScreen() != owner) return;

        button.renderPreview(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(), 0, 0);
        highlightedThisFrame = true;
    }

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (button == null || event.getScreen() != owner) return;

        // Fallback for frames in which the foreground event did not fire.
        if (!highlightedThisFrame) {
            // Post-render draws in screen coordinates, so the origin is the panel's top-left
            // corner.
            button.renderPreview(event.getGuiGraphics(), event.getMouseX(), event.getMouseY(),
                    owner.getGuiLeft(), owner.getGuiTop());
        }
        // Cleared every frame before the next foreground event can set it again. The icon is drawn
        // after the highlights so it lands above them.
        highlightedThisFrame = false;
        button.render(event.getGuiGraphics(), Minecraft.getInstance().font,
                event.getMouseX(), event.getMouseY());
    }

    @SubscribeEvent
    public static void onMouseButtonPressed(ScreenEvent.MouseButtonPressed.Pre event) {
        if (button == null || event.getScreen() != owner) return;
        // Only the left button (0) is handled. Other buttons reach the screen and leave the armed
        // state alone.
        if (event.getButton() != 0) return;

        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;

        // The position can change between frames, for example when the recipe book is toggled, so
        // it is re-read before the hit test.
        button.refresh();
        if (!button.isMouseOver(event.getMouseX(), event.getMouseY())) {
            // A click anywhere outside the icon takes the confirmation back.
            SellPreviewClient.setArmed(false);
            return;
        }

        if (onIconClicked(player)) {
            Minecraft.getInstance().getSoundManager()
                    .play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
        }
        // Cancelled even when the click did nothing, so the screen never receives a click on the
        // icon.
        event.setCanceled(true);
    }

    /**
     * First click: with the preview on and prices known, arm the sale and highlight what it would
     * sell - unless there is nothing to sell, in which case the click does nothing.
     * Second click (or the only click, with the preview off or no prices known): sell.
     *
     * @return whether the click did something worth the button sound
     */
    private static boolean onIconClicked(LocalPlayer player) {
        // Without the preview or known prices there is no two-step confirmation, and the command
        // runs on the first click.
        if (!ClientConfig.SHOW_SELL_PREVIEW.get() || !SellPreviewClient.hasPrices()) {
            player.connection.sendCommand("pixelsell all");
            return true;
        }
        // With nothing to sell there is no arming and no sound.
        if (SellPreviewClient.stackCount(player) == 0) {
            return false;
        }
        if (!SellPreviewClient.isArmed()) {
            SellPreviewClient.setArmed(true);
            return true;
        }
        // Cleared before sending, so another sale needs two more clicks.
        SellPreviewClient.setArmed(false);

        // Servers that know the channel get the sale over it; otherwise the client runs the command.
        if (player.connection.hasChannel(SellInventoryPayload.TYPE)) {
            PacketDistributor.sendToServer(SellInventoryPayload.INSTANCE);
        } else {
            player.connection.sendCommand("pixelsell all");
        }
        return true;
    }

    /**
     * The per-item sell price tooltip while the preview is available. The helper checks that the
     * stack is one of the player's own.
     */
    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        // Only while this mod's panel is the open screen.
        if (button == null || Minecraft.getInstance().screen != owner) return;
        if (!ClientConfig.SHOW_SELL_PREVIEW.get()) return;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null || event.getEntity() != player) return;

        SellPreviewClient.unitPriceOf(player, event.getItemStack()).ifPresent(unitPrice -> {
            // For example, a unit price of 2.5 on a stack of 16 gives 40.
            double stackPrice = unitPrice * event.getItemStack().getCount();
            event.getToolTip().add(Component.translatable("tooltip.pixelgosell.sell_price",
                    PixelGoSell.formatMoney(stackPrice), PixelGoSell.formatMoney(unitPrice))
                    .withStyle(ChatFormatting.GOLD));
        });
    }
}
