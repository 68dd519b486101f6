// Stand-in for Minecraft, not its code.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public final class DataComponentType<T> {
	public static <T> Builder<T> builder() { return new Builder<>(); }
	/**
	 * Codecs are dropped; Minecraft's built type keeps them.
	 */
	public static class Builder<T> {
		public Builder<T> persistent(Codec<T> codec) { return this; }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
		public DataComponentType<T> build() { return new DataComponentType<>(); }
	}
}
