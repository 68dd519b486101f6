// Stand-in for Minecraft, not its code.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
import java.util.*;
import java.util.function.IntFunction;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceKey;
public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.unit(null);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.unit(null), VAR_INT = INT;
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.unit(null);
	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = StreamCodec.unit(null);
	/**
	 * Returns null; Minecraft's operation turns an element codec into a list codec.
	 */
	static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() { return null; }
	static <B extends ByteBuf, K, V, M extends Map<K, V>> StreamCodec<B, M> map(IntFunction<? extends M> factory, StreamCodec<? super B, K> keys, StreamCodec<? super B, V> values) { return StreamCodec.unit(null); }
	static <T> StreamCodec<RegistryFriendlyByteBuf, T> registry(ResourceKey<? extends Registry<T>> registryKey) { return StreamCodec.unit(null); }
}
