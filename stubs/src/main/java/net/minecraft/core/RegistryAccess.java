// Stand-in for Minecraft's registry access; items are looked up by id (Item.byId) instead.
package net.minecraft.core;

public interface RegistryAccess {
	RegistryAccess EMPTY = new RegistryAccess() {};
}
