/*
 * Loads the mod into a Host built over the test presets and checks what loading registers, then
 * checks how PixelGoSell.formatMoney renders amounts.
 */
package com.elletia.pixelgosell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.elletia.pixelgosell.network.RequestSellPreviewPayload;
import com.elletia.pixelgosell.network.SellInventoryPayload;
import com.elletia.pixelgosell.network.SellPreviewPayload;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import standin.Host;

class PixelGoSellTest {
	/**
	 * This is the shared preset folder; the other tests build their Host over it too.
	 */
	static final Path PRESETS = Path.of("src/test/resources/presets");

	@Test
	void loadRegistersPayloadsCommandsAndPriceIndex() throws Exception {
		Host host = new Host(PRESETS);

		// The comparison is against an exact set, so an extra or a missing payload type fails the
		// test.
		assertEquals(Set.of(RequestSellPreviewPayload.TYPE, SellInventoryPayload.TYPE, SellPreviewPayload.TYPE),
				host.payloads.registrar.payloads.keySet());
		// With an empty hand both commands answer with their own failure line, not an unknown command.
		host.command("pixelsell");
		host.command("pixelvalue");
		assertEquals(List.of("No shopkeeper would buy what you are holding.", "No shopkeeper would buy what you are holding."),
				host.serverPlayer.chat.stream().map(line -> line.getString()).toList());
		// The first thing host.reload() returns must be the price index.
		assertInstanceOf(ShopPriceIndex.class, host.reload().get(0));
	}

	@Test
	void formatMoneyDropsWholeFractionsAndRoundsToCents() {
		// 12 loses its fraction, 3.456 rounds to 3.46, and 2.5 keeps no trailing zero.
		assertEquals("12", PixelGoSell.formatMoney(12));
		assertEquals("3.46", PixelGoSell.formatMoney(3.456));
		assertEquals("2.5", PixelGoSell.formatMoney(2.5));
	}
}
