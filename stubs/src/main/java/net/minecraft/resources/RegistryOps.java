// Stand-in for Minecraft's RegistryOps. Items are looked up by id (Item.byId) here, so the ops need no registries.
package net.minecraft.resources;

import com.mojang.serialization.DynamicOps;

import net.minecraft.core.RegistryAccess;

public class RegistryOps {
	public static <T> DynamicOps<T> create(DynamicOps<T> delegate, RegistryAccess registries) {
		return delegate;
	}
}
