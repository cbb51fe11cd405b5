/*
 * Shows the player a Yes/No Pixelmon dialogue and runs the sale that the selling mode names only
 * when Yes is clicked. No does nothing. The String overload wraps plain text as a literal
 * component and delegates.
 */
package com.elletia.pixelgosell;

import com.pixelmonmod.pixelmon.api.dialogue.DialogueButton;
import com.pixelmonmod.pixelmon.api.dialogue.DialogueFactory;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ConfirmationDialogue {
    public static void sendConfirmation(ServerPlayer player, String text, String sellingMode, Integer count) {
        sendConfirmation(player, Component.literal(text), sellingMode, count);
    }

    public static void sendConfirmation(ServerPlayer player, Component text, String sellingMode, Integer count) {
        DialogueFactory.builder().title("PixelGO")
                .description(text)
                .hideInput()
                .buttons(
                        DialogueButton.builder().text("Yes")
                                .onClick(event -> {
                                    // Any mode other than "all" or "count" falls to the default
                                    // and sells the held item without a count. This runs at click
                                    // time, so it acts on the inventory as it is then.
                                    switch (sellingMode) {
                                        case "all" -> PixelSellCommand.sellInventory(player);
                                        case "count" -> PixelSellCommand.sellHeldItem(player, count);
                                        default -> PixelSellCommand.sellHeldItem(player);
                                    }
                                }).build(),
                        DialogueButton.builder().text("No").onClick(event -> {}).build()
                ).sendTo(player);
    }
}
