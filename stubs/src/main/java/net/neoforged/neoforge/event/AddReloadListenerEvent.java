// Stand-in for NeoForge's AddReloadListenerEvent, posted on the game bus before every data reload.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.neoforged.bus.api.Event;

public class AddReloadListenerEvent extends Event {
	public final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();
	private final RegistryAccess registryAccess;

	public AddReloadListenerEvent(RegistryAccess registryAccess) {
		this.registryAccess = registryAccess;
	}

	public RegistryAccess getRegistryAccess() {
		return registryAccess;
	}

	/**
	 * Takes only a SimpleJsonResourceReloadListener, unlike NeoForge, which takes any
	 * PreparableReloadListener.
	 */
	public void addListener(SimpleJsonResourceReloadListener listener) {
		listeners.add(listener);
	}
}
