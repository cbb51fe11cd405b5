/*
 * Registers /pixelvalue, which looks up the unit price of the main-hand stack through
 * ShopPriceIndex. When there is no price it refuses with the shared notSellable line; otherwise it
 * reports the stack's total and unit price without touching the inventory or the bank account.
 */
package com.elletia.pixelgosell;

import com.mojang.brigadier.CommandDispatcher;

import java.util.OptionalDouble;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * /pixelvalue tells the player what the held stack would sell for, without selling it.
 */
public class PixelValueCommand {
	public PixelValueCommand(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.literal("pixelvalue").executes(context -> {
			CommandSourceStack source = context.getSource();
			ItemStack stack = source.getPlayerOrException().getMainHandItem();
			OptionalDouble price = ShopPriceIndex.sellPriceOf(stack);

			// An empty hand also lands here, since an empty stack has no price.
			if (price.isEmpty()) {
				source.sendFailure(PixelSellCommand.notSellable());
				return 0;
			}

			double unitPrice = price.getAsDouble();
			// Example: 3 iron ingots at 2.5 each give "7.5 PokeDollars (2.5 each)". The false
			// argument keeps the reply from being broadcast to operators.
			source.sendSuccess(() -> Component.translatableWithFallback("command.pixelgosell.value", "%sx %s would sell for %s PokeDollars (%s each).",
					stack.getCount(), stack.getHoverName(), PixelGoSell.formatMoney(unitPrice * stack.getCount()), PixelGoSell.formatMoney(unitPrice))
					.withStyle(ChatFormatting.GOLD), false);
			return 1;
		}));
	}
}
