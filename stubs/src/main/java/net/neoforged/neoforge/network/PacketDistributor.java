// Stand-in for NeoForge's PacketDistributor, over the one player's loopback connection.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		Minecraft.getInstance().player.connection.send(payload);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
		LocalPlayer client = Minecraft.getInstance().player;
		// Payloads for any other player are dropped, unlike NeoForge, which sends them to that
		// player.
		if (client != null && client.connection.serverPlayer == player) {
			client.connection.receive(payload, client);
		}
	}
}
