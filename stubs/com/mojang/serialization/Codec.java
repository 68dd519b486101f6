// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import java.util.*;
public interface Codec<A> {
	Codec<Boolean> BOOL = value -> (Boolean) value;
	Codec<Integer> INT = value -> ((Number) value).intValue();
	A read(Object value);
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return new DataResult<>(read(ops.toJava(input))); }
	default Codec<List<A>> listOf(int min, int max) {
		return value -> {
			List<A> list = ((List<?>) value).stream().map(this::read).toList();
			// Throws; DataFixerUpper's listOf gives an error DataResult instead.
			if (list.size() < min || list.size() > max) throw new IllegalArgumentException("List size " + list.size() + " outside " + min + ".." + max);
			return list;
		};
	}
	default MapCodec<A> fieldOf(String name) { return map -> read(Objects.requireNonNull(map.get(name), name)); }
}
