/*
 * Opens the player inventory screen in a Host holding 3 diamonds, 10 iron ingots and 64 dirt, and
 * reads each rendered frame as a list of draw-call lines. The tests cover where the sell icon is
 * drawn and when it hides, the price table fetched from the server, the hover tooltip and slot
 * highlights, and the two-click sale. They also cover the fallback to the /pixelsell dialogue and
 * the price line in item tooltips. ClientConfig values are static, so restoreSettings puts back
 * the values these tests assume after each test.
 */
package com.elletia.pixelgosell.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletia.pixelgosell.network.RequestSellPreviewPayload;
import com.elletia.pixelgosell.network.SellInventoryPayload;
import com.pixelmonmod.pixelmon.api.dialogue.DialogueFactory;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;
import com.pixelmonmod.pixelmon.client.gui.inventory.tabs.SurvivalTab;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class PixelGoSellClientTest {
    /** The panel's corner is at 125, 37, so the icon sits at 118, 171. */
    private static final String ICON = "blit pixelgosell:textures/gui/gold_button.png at ";

    private Host host;

    @BeforeEach
    void openInventory() throws Exception {
        host = new Host(Path.of("src/test/resources/presets"));
        host.put(0, "diamond", 3);
        host.put(1, "iron_ingot", 10);
        host.put(2, "dirt", 64);
        host.openInventory();
        // The first frame asks the server for prices.
        host.frame(0, 0);
    }

    @AfterEach
    void restoreSettings() {
        ClientConfig.SHOW_SELL_BUTTON.set(true);
        ClientConfig.SHOW_SELL_PREVIEW.set(true);
        ClientConfig.SELL_BUTTON_OFFSET_X.set(-7);
    }

    /**
     * The point 120,173 lies inside the 13x13 icon drawn at 118,171.
     */
    private List<String> hoverIcon() {
        return host.frame(120, 173);
    }

    /**
     * Fills in that colour are the armed icon's frame, so what remains are the slot highlights.
     */
    private static List<String> highlights(List<String> drawn) {
        return drawn.stream().filter(line -> line.startsWith("fill ") && !line.endsWith("#FFFFC93C")).toList();
    }

    @Test
    void iconSitsAtItsOffsetAndHidesWithTheParty() {
        assertSame(ClientConfig.SPEC, host.container.configs.get(ModConfig.Type.CLIENT));
        // The icon's x is the panel corner plus the offset: 125 − 7 = 118.
        assertTrue(host.frame(0, 0).contains(ICON + "118,171 size 13x13"));
        assertTrue(hoverIcon().contains("blit pixelgosell:textures/gui/gold_button_highlighted.png at 118,171 size 13x13"));
        host.screen.getRecipeBookComponent().toggleVisibility();
        // With the recipe book toggled, the icon moves 77 to the left, to 41.
        assertTrue(host.frame(0, 0).contains(ICON + "41,171 size 13x13"));
        host.screen.getRecipeBookComponent().toggleVisibility();
        ClientConfig.SELL_BUTTON_OFFSET_X.set(20);
        // 125 + 20 = 145.
        assertTrue(host.frame(0, 0).contains(ICON + "145,171 size 13x13"));

        // With another tab selected, nothing of the mod is drawn.
        host.screen.selectedTab = new SurvivalTab(false);
        assertTrue(host.frame(0, 0).isEmpty());
        ClientConfig.SHOW_SELL_BUTTON.set(false);
        // The screen is reopened after the button is turned off, so the frame comes from a new
        // screen.
        host.openInventory();
        assertTrue(host.frame(0, 0).isEmpty());
    }

    @Test
    void previewRequestFillsThePriceTable() {
        // Unit prices per slot: 80 for the diamonds, 2.5 for the iron, and 0 for the unpriced
        // dirt.
        assertEquals(80, SellPreviewClient.unitPrice(0));
        assertEquals(2.5, SellPreviewClient.unitPrice(1));
        assertEquals(0, SellPreviewClient.unitPrice(2));

        host.put(0, "stone", 1);
        host.put(1, "stone", 1);
        // A new request replaces the table; hasPrices stays true even though nothing is priced
        // now.
        PacketDistributor.sendToServer(RequestSellPreviewPayload.INSTANCE);
        assertTrue(SellPreviewClient.hasPrices());
        assertEquals(0, SellPreviewClient.unitPrice(0));
    }

    @Test
    void hoveringTheIconListsAndHighlightsWhatWouldSell() {
        String[] items = {"coal", "redstone", "gold_ingot", "lapis_lazuli", "redstone", "coal"};
        for (int i = 0; i < items.length; i++) {
            // These go into slots 9 to 14, in storage.
            host.put(9 + i, items[i], 1);
        }
        // The screen is reopened and one frame drawn, so the prices are requested again with the
        // new stacks.
        host.openInventory();
        host.frame(0, 0);
        List<String> drawn = hoverIcon();

        // Eight priced stacks: six are listed, highest value first, and the two coals worth 1 each
        // are folded into "...and 2 more". 240 + 25 + 6 + 4 + 3 + 3 + 1 + 1 = 283.
        assertEquals(List.of("  | 8 stacks to sell:", "  | 3x diamond - 240", "  | 10x iron_ingot - 25", "  | 1x gold_ingot - 6",
                "  | 1x lapis_lazuli - 4", "  | 1x redstone - 3", "  | 1x redstone - 3", "  | ...and 2 more",
                "  | Total: 283 PokeDollars", "  | Click to arm the sale"), drawn.subList(drawn.indexOf("tooltip at 120,173") + 1, drawn.size()));
        // The priced stacks, not the dirt in slot 2: the hotbar sits at y 179, storage from y 121.
        List<String> highlights = highlights(drawn);
        // There is one highlight per priced stack, in slot order: slot 0 first and slot 9 third.
        assertEquals(8, highlights.size());
        assertTrue(highlights.get(0).startsWith("fill 133,179 to 149,195 "), highlights.get(0));
        assertTrue(highlights.get(2).startsWith("fill 133,121 to 149,137 "), highlights.get(2));
        // Moving the mouse off the icon clears the highlights.
        assertTrue(highlights(host.frame(0, 0)).isEmpty());
    }

    @Test
    void twoClicksSellThroughThePacketAndAClickElsewhereDisarms() {
        List<?> sounds = Minecraft.getInstance().getSoundManager().played;
        // The first click only arms the sale and draws the armed frame.
        host.click(118, 171);
        assertTrue(host.frame(0, 0).contains("fill 117,170 to 132,171 #FFFFC93C"));
        assertTrue(hoverIcon().contains("  | Click again to confirm the sale"));
        // A click anywhere else disarms it.
        host.click(0, 0);
        assertFalse(SellPreviewClient.isArmed());

        host.click(118, 171);
        host.click(118, 171);
        // The sale goes through SellInventoryPayload with no dialogue: 240 + 25, with the dirt
        // staying.
        assertEquals(265, BankAccountProxy.getBankAccount(host.serverPlayer).getBalance());
        assertNull(DialogueFactory.openFor(host.serverPlayer));
        // The three sounds are the two arming clicks and the selling one; the click elsewhere
        // played none.
        assertEquals(3, sounds.size());

        // With nothing left to sell, a click neither arms the sale nor plays a sound.
        host.click(118, 171);
        assertFalse(SellPreviewClient.isArmed());
        assertEquals(3, sounds.size());
        List<String> drawn = hoverIcon();
        assertTrue(drawn.contains("  | Nothing to sell") && highlights(drawn).isEmpty());
    }

    @Test
    void withThePreviewOffOrNoSellChannelTheClickAsksThroughTheCommand() {
        // With the preview off, nothing is highlighted and a single click opens the PixelGO
        // dialogue of the command.
        ClientConfig.SHOW_SELL_PREVIEW.set(false);
        assertTrue(highlights(hoverIcon()).isEmpty());
        host.click(118, 171);
        assertEquals("PixelGO", DialogueFactory.openFor(host.serverPlayer).title);
        host.clickButton("No");

        ClientConfig.SHOW_SELL_PREVIEW.set(true);
        // Without the sell payload type registered, the first click arms and opens nothing; the
        // second falls back to the command dialogue.
        host.payloads.registrar.payloads.remove(SellInventoryPayload.TYPE);
        host.click(118, 171);
        assertNull(DialogueFactory.openFor(host.serverPlayer));
        host.click(118, 171);
        assertEquals("PixelGO", DialogueFactory.openFor(host.serverPlayer).title);
    }

    @Test
    void itemTooltipShowsThePriceOfThePlayersOwnPricedStack() {
        // 141,187 is over slot 0: 3 × 80 = 240.
        assertEquals(List.of("tooltip at 141,187", "  | diamond", "  | Sells for 240 PokeDollars (80 each)"), host.frame(141, 187).subList(0, 3));
        // The dirt has no price, so its tooltip shows only the name.
        assertEquals(List.of("tooltip at 177,187", "  | dirt"), host.frame(177, 187).subList(0, 2));
    }
}
