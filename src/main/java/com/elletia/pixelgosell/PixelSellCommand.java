/*
 * Registers /pixelsell so that each branch only checks that something can be sold, builds the
 * question text and hands it to ConfirmationDialogue.sendConfirmation with a mode string ("held",
 * "count" or "all") and the typed count. The actual sale is done by the public sellInventory and
 * sellHeldItem methods. Both re-read the inventory or the hand when they run, so what is sold is
 * what is there at that moment, not what the question showed. Both sale paths end in pay, which
 * credits the Pixelmon bank account and reports the sale in chat.
 */
package com.elletia.pixelgosell;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.pixelmonmod.pixelmon.api.economy.BankAccountProxy;

import java.util.List;
import java.util.OptionalDouble;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * /pixelsell sells the held stack, /pixelsell &lt;count&gt; part of it and /pixelsell all the whole main inventory.
 * Each asks for confirmation first; the sale itself runs when "Yes" is clicked.
 */
public class PixelSellCommand {
	/**
	 * Building the object registers the command. The count argument's minimum of 1 makes the
	 * parser refuse "pixelsell 0" before confirmHeldItem runs. Each branch returns 1 when it asked
	 * and 0 when it refused.
	 */
	public PixelSellCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("pixelsell")
				.executes(context -> confirmHeldItem(context.getSource(), null))
				.then(Commands.literal("all")
						.executes(context -> confirmInventory(context.getSource())))
				.then(Commands.argument("count", IntegerArgumentType.integer(1))
						.executes(context -> confirmHeldItem(context.getSource(), IntegerArgumentType.getInteger(context, "count")))));
	}

	private static int confirmInventory(CommandSourceStack source) throws CommandSyntaxException {
		// getPlayerOrException throws a CommandSyntaxException when the source is not a player,
		// such as the server console.
		ServerPlayer player = source.getPlayerOrException();
		List<SellPreview.Entry> entries = SellPreview.of(player);

		// With nothing priced, no dialogue is opened; describe still supplies the refusal text for
		// an empty list.
		if (entries.isEmpty()) {
			source.sendFailure(SellPreview.describe(entries));
			return 0;
		}

		ConfirmationDialogue.sendConfirmation(player, SellPreview.describe(entries), "all", null);
		return 1;
	}

	/**
	 * A null count asks to sell the whole held stack; a count above what the hand holds sells what it holds.
	 */
	private static int confirmHeldItem(CommandSourceStack source, Integer count) throws CommandSyntaxException {
		ServerPlayer player = source.getPlayerOrException();
		ItemStack stack = player.getMainHandItem();
		// This is empty for an empty hand as well as for an unpriced item, so both get the same
		// refusal.
		OptionalDouble price = ShopPriceIndex.sellPriceOf(stack);

		if (price.isEmpty()) {
			source.sendFailure(notSellable());
			return 0;
		}

		// Example: with 10 iron ingots held, count 99 gives amount 10, no count gives 10, and
		// count 4 gives 4.
		int amount = count == null ? stack.getCount() : Math.min(count, stack.getCount());
		// The offered price is amount times the unit price, for example 4 × 2.5 = 10.
		String text = Component.translatableWithFallback("dialogue.pixelgosell.sell_held", "Sell %sx %s for %s PokeDollars?",
				amount, stack.getHoverName(), PixelGoSell.formatMoney(amount * price.getAsDouble())).getString();
		// The typed count is passed on unclamped; sellHeldItem clamps it again against whatever
		// the hand holds when it runs.
		ConfirmationDialogue.sendConfirmation(player, text, count == null ? "held" : "count", count);
		return 1;
	}

	/** Sells every priced stack of the main inventory as it is now. */
	public static void sellInventory(ServerPlayer player) {
		// The entries are read again at sale time, so stacks added or removed since the question
		// are taken into account.
		List<SellPreview.Entry> entries = SellPreview.of(player);

		// The inventory may have emptied since the question was asked; in that case nothing is
		// paid.
		if (entries.isEmpty()) {
			player.sendSystemMessage(SellPreview.describe(entries));
			return;
		}

		// The total is taken before the stacks leave the inventory.
		double total = SellPreview.total(entries);
		int sold = 0;
		// Slots are cleared by the index each entry recorded, and only in the main item list.
		for (SellPreview.Entry entry : entries) {
			sold += entry.stack().getCount();
			player.getInventory().items.set(entry.slot(), ItemStack.EMPTY);
		}

		pay(player, sold, total);
	}

	public static void sellHeldItem(ServerPlayer player) {
		// The count is read now, so the whole stack held at this moment is sold.
		sellHeldItem(player, player.getMainHandItem().getCount());
	}

	/** Sells up to count items of the stack held now. */
	public static void sellHeldItem(ServerPlayer player, Integer count) {
		ItemStack stack = player.getMainHandItem();
		OptionalDouble price = ShopPriceIndex.sellPriceOf(stack);

		if (price.isEmpty()) {
			player.sendSystemMessage(notSellable());
			return;
		}

		// count must not be null, since it is unboxed here. A count above the stack, for example
		// 99 against 6, sells the 6.
		int sold = Math.min(count, stack.getCount());
		// shrink lowers the held stack in place, so the hand is updated without setting the slot
		// again.
		stack.shrink(sold);
		pay(player, sold, sold * price.getAsDouble());
	}

	private static void pay(ServerPlayer player, int sold, double amount) {
		// The account is credited with the unrounded amount; only the chat message rounds it,
		// through formatMoney.
		BankAccountProxy.getBankAccount(player).add(amount);
		player.sendSystemMessage(Component.translatableWithFallback("command.pixelgosell.sold", "Sold %s items for %s PokeDollars.",
				sold, PixelGoSell.formatMoney(amount)).withStyle(ChatFormatting.GREEN));
	}

	/**
	 * This is package-private so that PixelValueCommand answers an unsellable hand with the same
	 * red line.
	 */
	static Component notSellable() {
		return Component.translatableWithFallback("command.pixelgosell.not_sellable", "No shopkeeper would buy what you are holding.")
				.withStyle(ChatFormatting.RED);
	}
}
