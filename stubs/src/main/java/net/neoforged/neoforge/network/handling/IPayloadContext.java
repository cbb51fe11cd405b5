// Stand-in for NeoForge's payload context: the receiving side's player; work runs at once.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

@FunctionalInterface
public interface IPayloadContext {
	Player player();

	/**
	 * Runs the work at once and returns nothing, unlike NeoForge, which queues it for the main
	 * thread and returns a future.
	 */
	default void enqueueWork(Runnable work) {
		work.run();
	}
}
