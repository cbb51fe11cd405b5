// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public DataResult<JsonElement> get(JsonElement input, String key) {
		JsonElement value = input.isJsonObject() ? input.getAsJsonObject().get(key) : null;
		return value != null ? DataResult.success(value) : DataResult.error(() -> "No key " + key + " in " + input);
	}

	@Override
	public DataResult<Number> getNumberValue(JsonElement input) {
		// A boolean is an error here, whereas DataFixerUpper's JsonOps reads it as 1 or 0.
		return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()
				? DataResult.success(input.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(JsonElement input) {
		return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
				? DataResult.success(input.getAsString()) : DataResult.error(() -> "Not a string: " + input);
	}
}
