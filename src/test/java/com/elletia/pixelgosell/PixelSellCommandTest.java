/*
 * Runs /pixelsell through a Host whose inventory starts with 3 diamonds in slot 0, 10 iron ingots
 * in slot 1 and 64 dirt in slot 2. The tests answer the dialogue through its buttons and check the
 * bank balance, the inventory and the chat. With the test presets a diamond sells for 80, an iron
 * ingot for 2.5, and dirt not at all.
 */
package com.elletia.pixelgosell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elletia.pixelgosell.network.SellInventoryPayload;
import com.pixelmonmod.pixelmon.api.dialogue.DialogueFactory;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;

import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Host;

class PixelSellCommandTest {
	private Host host;

	@BeforeEach
	void setUp() throws Exception {
		host = new Host(PixelGoSellTest.PRESETS);
		// Slot 0 is the held one unless a test changes inventory.selected.
		host.put(0, "diamond", 3);
		host.put(1, "iron_ingot", 10);
		host.put(2, "dirt", 64);
	}

	private double balance() {
		return BankAccountProxy.getBankAccount(host.serverPlayer).getBalance();
	}

	private String dialogue() {
		DialogueFactory dialogue = DialogueFactory.openFor(host.serverPlayer);
		// Returns the title and description joined, or null when no dialogue is open.
		return dialogue == null ? null : dialogue.title + ": " + dialogue.description.getString();
	}

	private String lastChat() {
		return host.serverPlayer.chat.get(host.serverPlayer.chat.size() - 1).getString();
	}

	@Test
	void sellAllAsksThenSellsThePricedStacksAsTheyAreOnYes() {
		host.put(3, "coal", 1);
		host.put(4, "gold_ingot", 2);
		host.put(5, "redstone", 1);
		host.command("pixelsell all");
		// Stacks are listed by value, highest first (240, 25, 12, 3), so the coal worth 1 becomes
		// "...and 1 more". 281 is the sum including the coal.
		assertEquals("PixelGO: The following 5 stacks will be sold:\n3x diamond - 240\n10x iron_ingot - 25\n2x gold_ingot - 12"
				+ "\n1x redstone - 3\n...and 1 more\nTotal: 281 PokeDollars. Sell all of it?", dialogue());

		// This coal is added after the question, yet Yes still sells it, giving 281 + 5 = 286.
		host.put(6, "coal", 5);
		host.clickButton("Yes");
		assertEquals(286, balance());
		assertTrue(host.inventory.items.get(0).isEmpty() && host.inventory.items.get(6).isEmpty());
		assertEquals(64, host.inventory.items.get(2).getCount());
		// The 22 items are 3 + 10 + 2 + 1 + 1 + 5.
		assertEquals("Sold 22 items for 286 PokeDollars.", lastChat());

		host.put(0, "diamond", 1);
		host.command("pixelsell all");
		// No closes the dialogue and pays nothing.
		host.clickButton("No");
		assertNull(dialogue());
		assertEquals(286, balance());
	}

	@Test
	void sellsTheHeldStackOrACountOfIt() {
		host.command("pixelsell");
		// 3 × 80 = 240.
		assertEquals("PixelGO: Sell 3x diamond for 240 PokeDollars?", dialogue());
		host.clickButton("Yes");
		assertEquals(240, balance());
		assertTrue(host.inventory.items.get(0).isEmpty());

		host.inventory.selected = 1;
		host.command("pixelsell 4");
		// 4 × 2.5 = 10, and 6 of the 10 ingots stay.
		assertEquals("PixelGO: Sell 4x iron_ingot for 10 PokeDollars?", dialogue());
		host.clickButton("Yes");
		assertEquals(6, host.inventory.items.get(1).getCount());
		// More than the hand holds sells what it holds.
		host.command("pixelsell 99");
		host.clickButton("Yes");
		// The balance is 240 + 10 + 15, where the 15 comes from 6 × 2.5.
		assertEquals(265, balance());
		assertEquals("Sold 6 items for 15 PokeDollars.", lastChat());
	}

	@Test
	void sellPacketSellsTheInventoryAtOnce() {
		// The payload sells straight away with no dialogue: 240 for the diamonds plus 25 for the
		// iron, with the dirt staying.
		PacketDistributor.sendToServer(SellInventoryPayload.INSTANCE);
		assertNull(dialogue());
		assertEquals(265, balance());
	}

	@Test
	void refusesWhatCannotBeSold() {
		host.inventory.selected = 2;
		host.command("pixelsell");
		assertEquals("No shopkeeper would buy what you are holding.", lastChat());
		// Slot 5 is empty, and an empty hand gets the same refusal as the dirt.
		host.inventory.selected = 5;
		host.command("pixelsell 2");
		assertEquals("No shopkeeper would buy what you are holding.", lastChat());
		// The argument's minimum rejects 0 before the command runs, and the parser's message is
		// what reaches the chat.
		host.command("pixelsell 0");
		assertEquals("Integer must not be less than 1, found 0", lastChat());

		// With slots 0 and 1 turned to stone, only unpriced items remain.
		host.put(0, "stone", 1);
		host.put(1, "stone", 1);
		host.command("pixelsell all");
		assertEquals("There is nothing in your inventory that a shopkeeper would buy.", lastChat());
		assertNull(dialogue());
	}
}
