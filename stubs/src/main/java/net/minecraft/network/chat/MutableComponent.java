// Stand-in for Minecraft's MutableComponent: keeps its text, arguments, siblings and style. A translatable key is
// read from assets/<namespace>/lang/en_us.json on the class path, the namespace being the key's second part.
package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private static final Map<String, Map<String, String>> LANGUAGES = new ConcurrentHashMap<>();

	private final String text;
	private final String key;
	private final String fallback;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private ChatFormatting style;

	MutableComponent(String text, String key, String fallback, Object[] args) {
		this.text = text;
		this.key = key;
		this.fallback = fallback;
		this.args = args;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	/**
	 * Keeps only the last format given, where Minecraft's merges each format into the existing
	 * style.
	 */
	public MutableComponent withStyle(ChatFormatting style) {
		this.style = style;
		return this;
	}

	@Override
	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, key, fallback, args);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (text != null) {
			out.append(text);
		} else {
			String pattern = english(key);
			Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
			out.append(String.format(pattern != null ? pattern : fallback != null ? fallback : key, values));
		}
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}

	/**
	 * Reads one namespace's file, chosen by the key's second part; Minecraft's language map holds
	 * every namespace's keys at once.
	 */
	private static String english(String key) {
		String[] parts = key.split("\\.");
		return parts.length < 2 ? null : LANGUAGES.computeIfAbsent(parts[1], MutableComponent::load).get(key);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> load(String namespace) {
		try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in == null) return Map.of();
			return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
