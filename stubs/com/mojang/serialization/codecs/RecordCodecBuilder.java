// Stand-in for DataFixerUpper, not its code.
package com.mojang.serialization.codecs;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.Map;
import java.util.function.*;
public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> codec;
	private final Function<O, F> getter;
	public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
		this.codec = codec;
		this.getter = getter;
	}
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}
	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}
	private F read(Map<?, ?> map) {
		return codec.read(map);
	}
	private void write(O value, Map<Object, Object> map) {
		codec.write(getter.apply(value), map);
	}
	@SafeVarargs
	private static <O> RecordCodecBuilder<O, O> build(Function<Map<?, ?>, O> reader, RecordCodecBuilder<O, ?>... fields) {
		return new RecordCodecBuilder<>(MapCodec.of(reader, (value, map) -> {
			for (RecordCodecBuilder<O, ?> field : fields) {
				field.write(value, map);
			}
		}), Function.identity());
	}
	public static final class Instance<O> {
		public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
			return new P1<>(f1);
		}
		public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
			return new P2<>(f1, f2);
		}
		public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
			return new P3<>(f1, f2, f3);
		}
		public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3,
				RecordCodecBuilder<O, F4> f4) {
			return new P4<>(f1, f2, f3, f4);
		}
	}
	public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
			return build(map -> function.apply(f1.read(map)), f1);
		}
	}
	public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
			return build(map -> function.apply(f1.read(map), f2.read(map)), f1, f2);
		}
	}
	public record P3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> function) {
			return build(map -> function.apply(f1.read(map), f2.read(map), f3.read(map)), f1, f2, f3);
		}
	}
	public record P4<O, F1, F2, F3, F4>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function) {
			return build(map -> function.apply(f1.read(map), f2.read(map), f3.read(map), f4.read(map)), f1, f2, f3, f4);
		}
	}
}
