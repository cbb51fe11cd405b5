/*
 * Registers the mod's three custom packets and holds the server-side handlers for two of them. The
 * client sends an empty request. The server builds a price for each inventory slot from
 * SellPreview and sends the list back, and SellPreviewClient.accept receives it on the client. A
 * second empty packet makes the server run PixelSellCommand.sellInventory for the sender. register
 * must be given the payload-registration event before any of these packets can be sent or
 * received.
 */
package com.elletia.pixelgosell.network;

import com.elletia.pixelgosell.PixelSellCommand;
import com.elletia.pixelgosell.SellPreview;
import com.elletia.pixelgosell.client.SellPreviewClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PixelGoSellNetwork {

    private static final String VERSION = "1";

    private PixelGoSellNetwork() {}

    public static void register(final RegisterPayloadHandlersEvent event) {
        // optional() means these payloads are not required on both ends for a connection to
        // succeed.
        final PayloadRegistrar registrar = event.registrar(VERSION).optional();

        registrar.playToServer(
                RequestSellPreviewPayload.TYPE,
                RequestSellPreviewPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> sendPreview(context.player()))
        );

        registrar.playToServer(
                SellInventoryPayload.TYPE,
                SellInventoryPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> sellInventory(context.player()))
        );

        registrar.playToClient(
                SellPreviewPayload.TYPE,
                SellPreviewPayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> SellPreviewClient.accept(payload))
        );
    }

    private static void sendPreview(final Player player) {
        // A sender that is not a ServerPlayer gets no reply.
        if (!(player instanceof final ServerPlayer serverPlayer)) {
            return;
        }

        final List<SellPreview.Entry> entries = SellPreview.of(serverPlayer);
        // Only the slot index and unit price of each entry go into the packet. An empty entry list
        // still sends a packet with an empty list.
        final List<SellPreviewPayload.SlotPrice> prices = new ArrayList<>(entries.size());
        for (final SellPreview.Entry entry : entries) {
            prices.add(new SellPreviewPayload.SlotPrice(entry.slot(), entry.unitPrice()));
        }

        PacketDistributor.sendToPlayer(serverPlayer, new SellPreviewPayload(prices));
    }

    private static void sellInventory(final Player player) {
        if (!(player instanceof final ServerPlayer serverPlayer)) {
            return;
        }

        PixelSellCommand.sellInventory(serverPlayer);
    }
}
