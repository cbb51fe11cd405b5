/*
 * Checks that /pixelvalue reports 3 iron ingots at 2.5 each as 7.5, refuses the dirt once slot 1
 * is selected, and leaves the iron stack at 3.
 */
package com.elletia.pixelgosell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.Host;

class PixelValueCommandTest {
	@Test
	void tellsTheHeldStacksValueWithoutSellingIt() throws Exception {
		Host host = new Host(PixelGoSellTest.PRESETS);
		host.put(0, "iron_ingot", 3);
		host.put(1, "dirt", 64);

		host.command("pixelvalue");
		host.inventory.selected = 1;
		host.command("pixelvalue");

		assertEquals(List.of("3x iron_ingot would sell for 7.5 PokeDollars (2.5 each).", "No shopkeeper would buy what you are holding."),
				host.serverPlayer.chat.stream().map(line -> line.getString()).toList());
		assertEquals(3, host.inventory.items.get(0).getCount());
	}
}
