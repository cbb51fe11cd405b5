// Stand-in for Minecraft's SimpleJsonResourceReloadListener: on reload, reads every
// data/<namespace>/<directory>/**/*.json with the listener's own Gson, keys it namespace:path without ".json", and
// applies them all. A file that does not parse is logged and left out.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

import org.slf4j.Logger;

public abstract class SimpleJsonResourceReloadListener {
	private static final Logger LOGGER = LogUtils.getLogger();

	private final Gson gson;
	private final String directory;

	protected SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	protected abstract void apply(Map<ResourceLocation, JsonElement> elements, ResourceManager manager, ProfilerFiller profiler);

	/**
	 * Reads and applies in one call on the caller's thread; Minecraft's listener reads on a
	 * background executor and applies later on the game thread.
	 */
	public void reload(ResourceManager manager) throws IOException {
		Path data = manager.root().resolve("data");
		List<Path> files;
		try (Stream<Path> walk = Files.walk(data)) {
			files = walk.filter(file -> file.toString().endsWith(".json")).toList();
		}
		Map<ResourceLocation, JsonElement> elements = new HashMap<>();
		for (Path file : files) {
			String path = data.relativize(file).toString().replace('\\', '/');
			String namespace = path.substring(0, path.indexOf('/'));
			String folder = namespace + "/" + directory + "/";
			if (!path.startsWith(folder)) continue;
			ResourceLocation id = new ResourceLocation(namespace, path.substring(folder.length(), path.length() - 5));
			try (Reader reader = Files.newBufferedReader(file)) {
				elements.put(id, gson.getAdapter(JsonElement.class).read(gson.newJsonReader(reader)));
			} catch (IOException | JsonParseException e) {
				LOGGER.error("Couldn't parse data file {} from {}", id, file, e);
			}
		}
		apply(elements, manager, new ProfilerFiller() {});
	}
}
