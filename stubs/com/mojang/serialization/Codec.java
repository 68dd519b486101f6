// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import java.util.*;
import java.util.function.Function;
public interface Codec<A> {
	Codec<Boolean> BOOL = of(value -> value instanceof Number number ? number.intValue() != 0 : (Boolean) value, value -> value);
	Codec<Integer> INT = of(value -> ((Number) value).intValue(), value -> value);
	Codec<String> STRING = of(value -> (String) value, value -> value);
	A read(Object value);
	Object write(A value);
	static <A> Codec<A> of(Function<Object, A> reader, Function<A, Object> writer) {
		return new Codec<>() {
			public A read(Object value) { return reader.apply(value); }
			public Object write(A value) { return writer.apply(value); }
		};
	}
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return new DataResult<>(read(ops.toJava(input))); }
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(value -> to.apply(read(value)), value -> write(from.apply(value)));
	}
	default Codec<List<A>> listOf() { return listOf(0, Integer.MAX_VALUE); }
	default Codec<List<A>> listOf(int min, int max) {
		return of(value -> {
			List<A> list = ((List<?>) value).stream().map(this::read).toList();
			if (list.size() < min || list.size() > max) throw new IllegalArgumentException("List size " + list.size() + " outside " + min + ".." + max);
			return list;
		}, list -> list.stream().map(this::write).toList());
	}
	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of(map -> read(Objects.requireNonNull(map.get(name), name)), (value, map) -> map.put(name, write(value)));
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return MapCodec.of(map -> map.containsKey(name) ? read(map.get(name)) : defaultValue, (value, map) -> map.put(name, write(value)));
	}
}
