package com.elletia.pixelgosell.client;

import com.elletia.pixelgosell.PixelGoSell;
import com.elletia.pixelgosell.network.RequestSellPreviewPayload;
import com.elletia.pixelgosell.network.SellPreviewPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The client's half of the inventory preview: it asks the server for the prices once the inventory
 * contents change, stores them per player slot, highlights those slots in the open screen and lists
 * them on the button's tooltip.
 */
public final class SellPreviewClient {

    /** Golden colour of the slot highlights. */
    private static final int HIGHLIGHT_RGB = 0xFFC93C;

    /** The pulse breathes between these alpha values - never fully invisible, never harsh. */
    private static final int MIN_ALPHA = 58;
    /**
     * 58..122 leaves a swing of 64 alpha steps.
     */
    private static final int MAX_ALPHA = 122;
    /**
     * One full pulse cycle every 1.5 seconds.
     */
    private static final long PULSE_PERIOD_MS = 1500;

    /** Minimum time between two preview requests. */
    private static final long REQUEST_COOLDOWN_MS = 200;

    /** Tooltip rows before everything beyond them collapses into one "and N more" line. */
    private static final int MAX_LISTED = 6;

    /** Unit price per player slot index; 0 for unsellable / nothing. */
    private static double[] unitPrices = new double[0];
    /**
     * Set by the first click. Cleared by the second click, by a click outside the icon, by the
     * panel hiding, or by a screen init.
     */
    private static boolean armed;

    /**
     * Together with lastRequest == 0, this means no request has gone out yet.
     */
    private static int inventorySignature;
    private static long lastRequest;

    private SellPreviewClient() {}

    /**
     * Replaces the whole table. Slots missing from the payload stay 0, and indices outside 0..35
     * are dropped. Even an empty payload yields a 36-long table, so hasPrices turns true: prices
     * are known, but nothing sells.
     */
    public static void accept(SellPreviewPayload payload) {
        // 36 matches the player's main item list, hotbar and storage.
        double[] prices = new double[Inventory.INVENTORY_SIZE];
        for (SellPreviewPayload.SlotPrice entry : payload.prices()) {
            if (entry.slot() >= 0 && entry.slot() < prices.length) {
                prices[entry.slot()] = entry.unitPrice();
            }
        }
        unitPrices = prices;
    }

    /**
     * An empty table means no prices are known, which sends clicks down the plain command path.
     */
    public static void reset() {
        unitPrices = new double[0];
        armed = false;
        inventorySignature = 0;
        lastRequest = 0;
    }

    public static boolean hasPrices() {
        return unitPrices.length > 0;
    }

    public static boolean isArmed() {
        return armed;
    }

    public static void setArmed(boolean value) {
        armed = value;
    }

    /**
     * Sends a request when the inventory contents changed since the last one. A cheap signature over
     * every slot (item + count) catches picks, drops, loot pickup and stack growth alike; the
     * signature is purely a trigger.
     */
    public static void refresh(LocalPlayer player) {
        int signature = signatureOf(player.getInventory());
        long now = Util.getMillis();
        // The first call always gets past this check because lastRequest is 0. After that, an
        // unchanged signature sends nothing.
        if (lastRequest != 0 && signature == inventorySignature) return;
        // With lastRequest 0, now - 0 is far above the cooldown, so the first request is never
        // held back.
        if (now - lastRequest < REQUEST_COOLDOWN_MS) {
            // Inventory flicker inside the cooldown: keep the signature unmatched so a later call
            // still requests, but send nothing now.
            return;
        }
        // Without the channel, nothing is sent or stored, so hasPrices stays false and clicks use
        // the command.
        if (!player.connection.hasChannel(RequestSellPreviewPayload.TYPE)) return;

        // Stored only when a request is actually sent.
        inventorySignature = signature;
        lastRequest = now;
        PacketDistributor.sendToServer(RequestSellPreviewPayload.INSTANCE);
    }

    /**
     * The item's identity hash tells item types apart but ignores stack data. Slot order matters
     * through the factor 31, so swapping two stacks changes the hash. A collision only skips one
     * refresh.
     */
    private static int signatureOf(Inventory inventory) {
        int hash = 1;
        for (ItemStack stack : inventory.items) {
            hash = 31 * hash + System.identityHashCode(stack.getItem());
            hash = 31 * hash + stack.getCount();
        }
        return hash;
    }

    /**
     * Out-of-range slots, including every slot before prices arrive, count as 0.
     */
    public static double unitPrice(int playerSlot) {
        return playerSlot >= 0 && playerSlot < unitPrices.length ? unitPrices[playerSlot] : 0;
    }

    /**
     * The unit price {@code stack} would bring, but only when it is the stack sitting in one of the
     * player's own slots - which is what the tooltip event has to establish, because it fires for
     * chest and trade screens as well.
     */
    public static OptionalDouble unitPriceOf(LocalPlayer player, ItemStack stack) {
        NonNullList<ItemStack> slots = player.getInventory().items;
        // Bounded by both lengths, so an empty table finds nothing.
        for (int slot = 0; slot < slots.size() && slot < unitPrices.length; slot++) {
            // Identity, not equality: an equal stack that is not in the player's list never
            // matches.
            if (slots.get(slot) == stack && unitPrices[slot] > 0) {
                return OptionalDouble.of(unitPrices[slot]);
            }
        }
        return OptionalDouble.empty();
    }

    public static int stackCount(LocalPlayer player) {
        int count = 0;
        NonNullList<ItemStack> slots = player.getInventory().items;
        for (int slot = 0; slot < slots.size() && slot < unitPrices.length; slot++) {
            if (unitPrices[slot] > 0 && !slots.get(slot).isEmpty()) count++;
        }
        return count;
    }

    /**
     * Unpriced slots add 0, and so do empty ones with count 0. For example, 10 x 1.5 plus 4 x 2
     * gives 23.
     */
    public static double total(LocalPlayer player) {
        double total = 0;
        NonNullList<ItemStack> slots = player.getInventory().items;
        for (int slot = 0; slot < slots.size() && slot < unitPrices.length; slot++) {
            total += unitPrices[slot] * slots.get(slot).getCount();
        }
        return total;
    }

    /**
     * The button tooltip: what the click would sell, one line per stack - biggest value first - and
     * the total. Without prices the plain single-line tooltip comes back; with nothing sellable it
     * comes back with a "nothing to sell" line below it.
     */
    public static List<Component> tooltipLines(LocalPlayer player) {
        List<Component> lines = new ArrayList<>();
        if (!hasPrices()) {
            lines.add(Component.translatable("gui.pixelgosell.sell_all.tooltip"));
            return lines;
        }

        NonNullList<ItemStack> slots = player.getInventory().items;
        List<Integer> sellable = new ArrayList<>();
        for (int slot = 0; slot < slots.size() && slot < unitPrices.length; slot++) {
            if (unitPrices[slot] > 0 && !slots.get(slot).isEmpty()) sellable.add(slot);
        }

        if (sellable.isEmpty()) {
            lines.add(Component.translatable("gui.pixelgosell.sell_all.tooltip"));
            lines.add(Component.translatable("gui.pixelgosell.preview.nothing").withStyle(ChatFormatting.RED));
            return lines;
        }

        // Descending by stack value (unit price x count), so the most valuable stacks are listed
        // first.
        sellable.sort((a, b) -> Double.compare(valueOf(slots, b), valueOf(slots, a)));

        lines.add(Component.translatable("gui.pixelgosell.preview.header", sellable.size())
                .withStyle(ChatFormatting.GOLD));
        // With 9 sellable stacks, 6 are listed and a "3 more" line follows.
        int listed = Math.min(sellable.size(), MAX_LISTED);
        for (int i = 0; i < listed; i++) {
            ItemStack stack = slots.get(sellable.get(i));
            lines.add(Component.literal(stack.getCount() + "x ")
                    .withStyle(ChatFormatting.GRAY)
                    .append(stack.getHoverName().copy().withStyle(ChatFormatting.WHITE))
                    .append(Component.literal(" - " + PixelGoSell.formatMoney(valueOf(slots, sellable.get(i))))
                            .withStyle(ChatFormatting.YELLOW)));
        }
        if (sellable.size() > listed) {
            lines.add(Component.translatable("gui.pixelgosell.preview.more", sellable.size() - listed)
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
        lines.add(Component.translatable("gui.pixelgosell.preview.total", PixelGoSell.formatMoney(total(player)))
                .withStyle(ChatFormatting.GOLD));
        lines.add((armed
                ? Component.translatable("gui.pixelgosell.preview.confirm")
                : Component.translatable("gui.pixelgosell.preview.arm")).withStyle(ChatFormatting.GRAY));
        return lines;
    }

    private static double valueOf(NonNullList<ItemStack> slots, int slot) {
        return unitPrices[slot] * slots.get(slot).getCount();
    }

    /**
     * Marks every sellable stack in the open player inventory. Only the player's own slots are
     * touched - chest contents and trade offers are left alone even though the same container
     * renders them.
     */
    public static void renderHighlights(GuiGraphics guiGraphics, AbstractContainerScreen<?> screen,
                                        int originX, int originY) {
        if (!hasPrices()) return;
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        Inventory inventory = player.getInventory();

        // Phase runs from 0 to just under 1. Pulse follows a sine wave between 0 and 1.
        float phase = (Util.getMillis() % PULSE_PERIOD_MS) / (float) PULSE_PERIOD_MS;
        float pulse = 0.5f + 0.5f * Mth.sin(phase * Mth.TWO_PI);
        // For example, pulse 0.5 gives 58 + 32 = 90. When armed, the alpha holds steady at 122.
        int alpha = MIN_ALPHA + (int) ((MAX_ALPHA - MIN_ALPHA) * (armed ? 1.0f : pulse));
        // HIGHLIGHT_RGB has no alpha byte, so the alpha goes above it: 90 gives 0x5AFFC93C.
        int fill = (alpha << 24) | HIGHLIGHT_RGB;
        int border = 0xFF000000 | HIGHLIGHT_RGB;

        for (Slot slot : screen.getMenu().slots) {
            // The identity check on the container keeps only the player's own slots, even when the
            // same menu also shows chest or trade slots.
            if (slot.container != inventory || !slot.hasItem()) continue;
            // Indices outside the 36-slot table, such as armour and offhand, price at 0 and are
            // skipped.
            if (unitPrice(slot.getContainerSlot()) <= 0) continue;

            int x = originX + slot.x;
            int y = originY + slot.y;
            // Covers the 16x16 item area of the slot.
            guiGraphics.fill(RenderType.guiOverlay(), x, y, x + 16, y + 16, fill);
            if (armed) {
                // An armed preview frames each highlighted slot as well.
                outline(guiGraphics, x, y, border);
            }
        }
    }

    /**
     * One pixel outside the 16x16 slot: an 18x18 frame from x - 1 to x + 17.
     */
    private static void outline(GuiGraphics guiGraphics, int x, int y, int color) {
        guiGraphics.fill(RenderType.guiOverlay(), x - 1, y - 1, x + 17, y, color);
        guiGraphics.fill(RenderType.guiOverlay(), x - 1, y + 16, x + 17, y + 17, color);
        guiGraphics.fill(RenderType.guiOverlay(), x - 1, y, x, y + 16, color);
        guiGraphics.fill(RenderType.guiOverlay(), x + 16, y, x + 17, y + 16, color);
    }
}
