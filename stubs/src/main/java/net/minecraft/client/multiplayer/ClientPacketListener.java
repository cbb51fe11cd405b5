// Stand-in for Minecraft's client connection, a loopback to the one server player: payloads are encoded with their
// registered codec, decoded and handed to the other side's handler; commands run through the server's dispatcher.
package net.minecraft.client.multiplayer;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketListener {
	public final ServerPlayer serverPlayer;
	private final CommandDispatcher<CommandSourceStack> dispatcher;
	private final Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> payloads;

	public ClientPacketListener(ServerPlayer serverPlayer, CommandDispatcher<CommandSourceStack> dispatcher,
			Map<CustomPacketPayload.Type<?>, PayloadRegistrar.Registration<?>> payloads) {
		this.serverPlayer = serverPlayer;
		this.dispatcher = dispatcher;
		this.payloads = payloads;
	}

	public boolean hasChannel(CustomPacketPayload.Type<?> type) {
		return payloads.containsKey(type);
	}

	public void sendCommand(String command) {
		try {
			// Runs the command at once on the server's dispatcher, where Minecraft's client sends
			// it to the server as a packet.
			dispatcher.execute(command, new CommandSourceStack(serverPlayer));
		} catch (CommandSyntaxException e) {
			serverPlayer.sendSystemMessage(Component.literal(e.getMessage()));
		}
	}

	/** To the server, as the server player. */
	public void send(CustomPacketPayload payload) {
		payloads.get(payload.type()).deliver(payload, () -> serverPlayer);
	}

	/** From the server, as the client player. */
	public void receive(CustomPacketPayload payload, LocalPlayer player) {
		payloads.get(payload.type()).deliver(payload, () -> player);
	}
}
