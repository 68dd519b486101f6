// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import java.util.*;
import java.util.function.Function;
public interface Codec<A> {
	Codec<Boolean> BOOL = of(value -> value instanceof Number number ? number.intValue() != 0 : (Boolean) value, value -> value);
	Codec<Integer> INT = of(value -> ((Number) value).intValue(), value -> value);
	Codec<Float> FLOAT = of(value -> ((Number) value).floatValue(), value -> value);
	Codec<String> STRING = of(value -> (String) value, value -> value);
	A read(Object value);
	Object write(A value);
	static <A> Codec<A> of(Function<Object, A> reader, Function<A, Object> writer) {
		return new Codec<>() {
			@Override
			public A read(Object value) {
				return reader.apply(value);
			}
			@Override
			public Object write(A value) {
				return writer.apply(value);
			}
		};
	}
	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		try {
			return DataResult.success(read(ops.toJava(input)));
		} catch (RuntimeException e) {
			return DataResult.error("Failed to decode: " + e);
		}
	}
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
		return DataResult.success(ops.fromJava(write(value)));
	}
	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(value -> to.apply(read(value)), value -> write(from.apply(value)));
	}
	default Codec<List<A>> listOf() {
		return listOf(0, Integer.MAX_VALUE);
	}
	default Codec<List<A>> listOf(int min, int max) {
		return of(value -> {
			List<A> list = new ArrayList<>();
			for (Object element : (List<?>) value) {
				list.add(read(element));
			}
			if (list.size() < min || list.size() > max) {
				throw new IllegalArgumentException("List size " + list.size() + " outside " + min + ".." + max);
			}
			return List.copyOf(list);
		}, list -> list.stream().map(this::write).toList());
	}
	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of(map -> {
			if (!map.containsKey(name)) {
				throw new IllegalArgumentException("No key " + name);
			}
			return read(map.get(name));
		}, (value, map) -> map.put(name, write(value)));
	}
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return MapCodec.of(map -> map.containsKey(name) ? Optional.of(read(map.get(name))) : Optional.empty(),
				(value, map) -> value.ifPresent(present -> map.put(name, write(present))));
	}
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> value.equals(defaultValue) ? Optional.empty() : Optional.of(value));
	}
	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return of(value -> {
			Map<K, V> map = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((key, element) -> map.put(keyCodec.read(key), valueCodec.read(element)));
			return map;
		}, map -> {
			Map<Object, Object> out = new LinkedHashMap<>();
			map.forEach((key, element) -> out.put(keyCodec.write(key), valueCodec.write(element)));
			return out;
		});
	}
}
