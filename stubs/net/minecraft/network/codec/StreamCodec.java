// Stand-in for Minecraft, not its code.
package net.minecraft.network.codec;
import com.mojang.datafixers.util.*;
import java.util.function.*;
public interface StreamCodec<B, V> {
	StreamCodec<Object, Object> NONE = new StreamCodec<>() {};
	/**
	 * Ignores value and returns the shared NONE; Minecraft's unit always decodes that value.
	 */
	@SuppressWarnings("unchecked")
	static <B, V> StreamCodec<B, V> unit(V value) { return (StreamCodec<B, V>) NONE; }
	/**
	 * Every composite, map, apply and cast returns NONE, dropping its functions.
	 */
	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, Function<T1, C> factory) { return unit(null); }
	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2,
			BiFunction<T1, T2, C> factory) { return unit(null); }
	static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2,
			StreamCodec<? super B, T3> c3, Function<C, T3> g3, Function3<T1, T2, T3, C> factory) { return unit(null); }
	static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, StreamCodec<? super B, T2> c2, Function<C, T2> g2,
			StreamCodec<? super B, T3> c3, Function<C, T3> g3, StreamCodec<? super B, T4> c4, Function<C, T4> g4, Function4<T1, T2, T3, T4, C> factory) { return unit(null); }
	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> factory, Function<? super O, ? extends V> getter) { return unit(null); }
	default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) { return unit(null); }
	default <S extends B> StreamCodec<S, V> cast() { return unit(null); }
	interface CodecOperation<B, S, T> {}
}
