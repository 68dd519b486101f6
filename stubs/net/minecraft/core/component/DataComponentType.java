// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public final class DataComponentType<T> {
	private final Codec<T> codec;
	private DataComponentType(Codec<T> codec) { this.codec = codec; }
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public Codec<T> codec() { return codec; }
	public static class Builder<T> {
		private Codec<T> codec;
		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
		public DataComponentType<T> build() { return new DataComponentType<>(codec); }
	}
}
