package com.elletia.pixelgosell;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.pixelmonmod.pixelmon.api.shop.ShopItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.OptionalDouble;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.RegistryOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.ItemStack;

/**
 * Collects every sellable shop item found in the Pixelmon NPC presets, rebuilt on each data reload, so that sell
 * prices can be looked up without re-reading the presets.
 */
public class ShopPriceIndex extends SimpleJsonResourceReloadListener {
	private static final Gson GSON = new GsonBuilder().setLenient().create();
	private static final String DIRECTORY = "pixelmon/npc/preset";

	/**
	 * The list is replaced whole by an immutable copy on reload, so lookups on other threads see
	 * either the old list or the new one, never a half-built one.
	 */
	private static volatile List<ShopItem> entries = List.of();
	private final RegistryAccess registryAccess;

	public ShopPriceIndex(RegistryAccess registryAccess) {
		// Reads every JSON file under this directory in all namespaces. Lenient parsing tolerates
		// loosely written presets.
		super(GSON, DIRECTORY);
		this.registryAccess = registryAccess;
	}

	@Override
	protected void apply(Map<ResourceLocation, JsonElement> elements, ResourceManager manager, ProfilerFiller profiler) {
		DynamicOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, registryAccess);
		List<ShopItem> found = new ArrayList<>();

		elements.forEach((id, json) -> collect(json, ops, found, id));

		entries = List.copyOf(found);
		PixelGoSell.LOGGER.info("Indexed {} sellable shop items from {} NPC presets", entries.size(), elements.size());
	}

	/**
	 * Walks the whole preset instead of assuming where the prices live.
	 */
	private static void collect(JsonElement element, DynamicOps<JsonElement> ops, List<ShopItem> out, ResourceLocation source) {
		if (element.isJsonArray()) {
			element.getAsJsonArray().forEach(child -> collect(child, ops, out, source));
			return;
		}

		if (!element.isJsonObject()) {
			return;
		}

		JsonObject object = element.getAsJsonObject();
		// An object with both keys counts as a shop item and is not searched further. Objects
		// missing either key are walked into.
		if (object.has("item") && object.has("sellPrice")) {
			// A malformed entry is logged and skipped without discarding the others.
			ShopItem.CODEC.parse(ops, object)
					.resultOrPartial(error -> PixelGoSell.LOGGER.warn("Skipping malformed shop item in {}: {}", source, error))
					.filter(ShopItem::isSellable)
					.ifPresent(out::add);
			return;
		}

		object.entrySet().forEach(entry -> collect(entry.getValue(), ops, out, source));
	}

	/**
	 * The highest sell price any indexed shop item offers for the stack, or empty if none buys it.
	 */
	public static OptionalDouble sellPriceOf(ItemStack stack) {
		if (stack.isEmpty()) {
			return OptionalDouble.empty();
		}

		// Starting at 0 means non-positive prices never win. A tie keeps the first match. With
		// matches at 50 and 80, the result is 80.
		double best = 0d;
		for (ShopItem item : entries) {
			if (item.canSell(stack) && item.sellPrice() > best) {
				best = item.sellPrice();
			}
		}

		return best > 0 ? OptionalDouble.of(best) : OptionalDouble.empty();
	}
}
