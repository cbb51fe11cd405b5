// Stand-in for Minecraft's ServerPlayer: the server's side of the one player; its chat lines are kept in order.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final List<Component> chat = new ArrayList<>();

	public ServerPlayer(Inventory inventory) {
		super(inventory);
	}

	public void sendSystemMessage(Component message) {
		chat.add(message);
	}
}
