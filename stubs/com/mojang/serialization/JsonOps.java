// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import com.google.gson.*;
import java.util.*;
public final class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();
	private JsonOps() {}
	@Override
	public Object toJava(JsonElement input) {
		if (input.isJsonObject()) {
			Map<String, Object> map = new LinkedHashMap<>();
			input.getAsJsonObject().entrySet().forEach(entry -> map.put(entry.getKey(), toJava(entry.getValue())));
			return map;
		}
		if (input.isJsonArray()) {
			List<Object> list = new ArrayList<>();
			input.getAsJsonArray().forEach(element -> list.add(toJava(element)));
			return list;
		}
		if (input.isJsonNull()) {
			return null;
		}
		JsonPrimitive primitive = input.getAsJsonPrimitive();
		return primitive.isBoolean() ? primitive.getAsBoolean() : primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsString();
	}
	@Override
	public JsonElement fromJava(Object value) {
		if (value instanceof Map<?, ?> map) {
			JsonObject object = new JsonObject();
			map.forEach((key, element) -> object.add(String.valueOf(key), fromJava(element)));
			return object;
		}
		if (value instanceof List<?> list) {
			JsonArray array = new JsonArray();
			list.forEach(element -> array.add(fromJava(element)));
			return array;
		}
		if (value instanceof Boolean bool) {
			return new JsonPrimitive(bool);
		}
		if (value instanceof Number number) {
			return new JsonPrimitive(number);
		}
		return value == null ? JsonNull.INSTANCE : new JsonPrimitive(value.toString());
	}
}
