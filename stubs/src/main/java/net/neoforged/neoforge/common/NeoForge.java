// Stand-in for NeoForge's game event bus; the host builds a fresh one each time it boots.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge {
	/**
	 * Not final here, unlike NeoForge, so it can be replaced.
	 */
	public static IEventBus EVENT_BUS = BusBuilder.builder().build();
}
