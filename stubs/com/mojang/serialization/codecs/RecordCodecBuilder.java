// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization.codecs;
import com.mojang.serialization.MapCodec;
import java.util.function.*;
public record RecordCodecBuilder<O, F>(MapCodec<F> codec) {
	/**
	 * Ignores the instance and builds only decoding, feeding the read fields straight to the
	 * function; DataFixerUpper record codecs also encode.
	 */
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) { return builder.apply(new Instance<>()).codec; }
	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) { return new P1<>(f1); }
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) { return new P2<>(f1, f2); }
	}
	public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) { return new RecordCodecBuilder<>(map -> function.apply(f1.codec.read(map))); }
	}
	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
			return new RecordCodecBuilder<>(map -> function.apply(f1.codec.read(map), f2.codec.read(map)));
		}
	}
}
