// Stand-in for Minecraft's LocalPlayer: the client's side of the one player, with its connection to the server.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public final ClientPacketListener connection;

	public LocalPlayer(Inventory inventory, ClientPacketListener connection) {
		super(inventory);
		this.connection = connection;
	}
}
