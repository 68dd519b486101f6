// Stand-in for Minecraft, not its code.
package net.minecraft.nbt;
import com.mojang.serialization.DynamicOps;
import java.util.*;
public final class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();
	public Object toJava(Tag input) {
		Map<String, Object> map = new HashMap<>();
		if (input instanceof CompoundTag compound) compound.getAllKeys().forEach(key -> map.put(key, toJava(compound.get(key))));
		else if (input instanceof ListTag list) return list.stream().map(this::toJava).toList();
		else return input instanceof NumericTag number ? number.value() : input.getAsString();
		return map;
	}
	public Tag fromJava(Object value) {
		if (value instanceof Map<?, ?> map) {
			CompoundTag compound = new CompoundTag();
			map.forEach((key, element) -> compound.put((String) key, fromJava(element)));
			return compound;
		}
		if (value instanceof List<?> list) {
			ListTag out = new ListTag();
			list.forEach(element -> out.add(fromJava(element)));
			return out;
		}
		return value instanceof Boolean bool ? new NumericTag(bool ? 1 : 0) : value instanceof Number number ? new NumericTag(number) : StringTag.valueOf((String) value);
	}
}
