// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;
import java.util.function.Function;
public interface MapCodec<A> {
	A read(Map<?, ?> map);
	static <A> MapCodec<A> unit(A value) { return map -> value; }
	default Codec<A> codec() { return value -> read((Map<?, ?>) value); }
	/**
	 * The getter is ignored; DataFixerUpper keeps it for encoding.
	 */
	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
}
