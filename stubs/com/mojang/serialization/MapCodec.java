// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import java.util.function.*;
public interface MapCodec<A> {
	A read(Map<?, ?> map);
	void write(A value, Map<Object, Object> map);
	static <A> MapCodec<A> of(Function<Map<?, ?>, A> reader, BiConsumer<A, Map<Object, Object>> writer) {
		return new MapCodec<>() {
			public A read(Map<?, ?> map) { return reader.apply(map); }
			public void write(A value, Map<Object, Object> map) { writer.accept(value, map); }
		};
	}
	static <A> MapCodec<A> unit(A value) { return of(map -> value, (unused, map) -> {}); }
	default Codec<A> codec() {
		return Codec.of(value -> read((Map<?, ?>) value), value -> {
			Map<Object, Object> map = new LinkedHashMap<>();
			write(value, map);
			return map;
		});
	}
	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }
}
