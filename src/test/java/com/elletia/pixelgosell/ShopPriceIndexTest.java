/*
 * Checks the sell prices ShopPriceIndex collects from the test presets, including items that have
 * none.
 */
package com.elletia.pixelgosell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.OptionalDouble;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import standin.Host;

class ShopPriceIndexTest {
	/**
	 * A one-item stack is used, so the result is the unit price.
	 */
	private static OptionalDouble priceOf(String item) {
		return ShopPriceIndex.sellPriceOf(new ItemStack(Item.byId(item), 1));
	}

	@Test
	void indexesTheHighestSellPriceAcrossPresets() throws Exception {
		// Building the Host loads the presets into the index; the Host object itself is not
		// needed.
		new Host(PixelGoSellTest.PRESETS);

		// 50 in the general store, 80 in the leniently written jeweller in another namespace.
		assertEquals(OptionalDouble.of(80), priceOf("diamond"));
		assertEquals(OptionalDouble.of(3), priceOf("redstone"));
		// Nested in pages and shop items, and kept though a malformed entry stands before it.
		assertEquals(OptionalDouble.of(2.5), priceOf("iron_ingot"));
		// Items the presets give no sell price, and the empty stack, give an empty result rather
		// than 0.
		assertEquals(OptionalDouble.empty(), priceOf("emerald"));
		assertEquals(OptionalDouble.empty(), priceOf("dirt"));
		assertEquals(OptionalDouble.empty(), priceOf("stone"));
		assertEquals(OptionalDouble.empty(), ShopPriceIndex.sellPriceOf(ItemStack.EMPTY));
	}
}
