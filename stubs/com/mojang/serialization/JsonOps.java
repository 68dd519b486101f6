// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import com.google.gson.*;
import java.util.*;
public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	/**
	 * DataFixerUpper's JsonOps has no toJava; its codecs read JsonElements through the ops.
	 */
	public Object toJava(JsonElement input) {
		if (input.isJsonObject()) {
			Map<String, Object> map = new LinkedHashMap<>();
			input.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), toJava(entry.getValue())));
			return map;
		}
		if (input.isJsonArray()) return input.getAsJsonArray().asList().stream().map(this::toJava).toList();
		JsonPrimitive primitive = input.getAsJsonPrimitive();
		return primitive.isBoolean() ? primitive.getAsBoolean() : primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
	}
}
