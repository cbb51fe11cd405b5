/*
 * Turns the player's main inventory into priced entries, sums them and renders a message listing
 * the most valuable stacks and the grand total. Call of() first: its list feeds both total() and
 * describe(). describe() sorts a copy, so the caller's list keeps slot order. Prices come from
 * ShopPriceIndex, so they follow the last data reload.
 */
package com.elletia.pixelgosell;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.OptionalDouble;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Builds the confirmation text shown before a player's whole inventory is sold. Only the main inventory is
 * considered.
 */
public final class SellPreview {
	/**
	 * How many of the most valuable stacks the description lists individually.
	 */
	private static final int MAX_LISTED = 4;

	/**
	 * Holds the inventory's own stack object, so total() uses that stack's count at the time of
	 * the call.
	 */
	public record Entry(int slot, ItemStack stack, double unitPrice) {
		public double total() {
			return unitPrice * stack.getCount();
		}
	}

	private SellPreview() {}

	/** Every stack in the main inventory that a shopkeeper would buy. */
	public static List<Entry> of(ServerPlayer player) {
		NonNullList<ItemStack> items = player.getInventory().items;
		List<Entry> entries = new ArrayList<>();

		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			OptionalDouble price = ShopPriceIndex.sellPriceOf(stack);
			// Empty slots and items no shop buys get no price, so they never become entries.
			if (!price.isEmpty() && price.getAsDouble() > 0) {
				entries.add(new Entry(slot, stack, price.getAsDouble()));
			}
		}

		return entries;
	}

	public static double total(List<Entry> entries) {
		double total = 0;

		for (Entry entry : entries) {
			total += entry.total();
		}

		return total;
	}

	public static Component describe(List<Entry> entries) {
		if (entries.isEmpty()) {
			return Component.translatableWithFallback("dialogue.pixelgosell.sell_all.nothing", "There is nothing in your inventory that a shopkeeper would buy.");
		}

		List<Entry> sorted = new ArrayList<>(entries);
		// Highest total first: 1 item at 50 (50) comes before 10 items at 2 (20).
		sorted.sort(Comparator.comparingDouble(Entry::total).reversed());

		MutableComponent description = Component.translatableWithFallback("dialogue.pixelgosell.sell_all.header", "The following %s stacks will be sold:", sorted.size());

		// With 6 entries, 4 are listed and "...and 2 more" follows. With 3, all 3 show and no
		// trailer is added.
		int shown = Math.min(sorted.size(), MAX_LISTED);
		for (int i = 0; i < shown; i++) {
			Entry entry = sorted.get(i);
			description.append("\n")
					.append(Component.literal(entry.stack().getCount() + "x ").withStyle(ChatFormatting.GRAY))
					.append(entry.stack().getHoverName().copy().withStyle(ChatFormatting.WHITE))
					.append(Component.literal(" - " + PixelGoSell.formatMoney(entry.total())).withStyle(ChatFormatting.YELLOW));
		}

		if (sorted.size() > shown) {
			description.append("\n")
					.append(Component.translatableWithFallback("dialogue.pixelgosell.sell_all.more", "...and %s more", sorted.size() - shown).withStyle(ChatFormatting.GRAY));
		}

		// The total covers every entry, including those not listed.
		return description.append("\n")
				.append(Component.translatableWithFallback("dialogue.pixelgosell.sell_all.total", "Total: %s PokeDollars. Sell all of it?", PixelGoSell.formatMoney(total(entries))).withStyle(ChatFormatting.GOLD));
	}
}
