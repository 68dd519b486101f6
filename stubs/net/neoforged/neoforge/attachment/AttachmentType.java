// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.attachment;
import java.util.function.*;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;
public final class AttachmentType<T> {
	final Function<IAttachmentHolder, T> defaultValueSupplier;
	@Nullable
	final IAttachmentSerializer<?, T> serializer;
	private AttachmentType(Builder<T> builder) {
		this.defaultValueSupplier = builder.defaultValueSupplier;
		this.serializer = builder.serializer;
	}
	public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) {
		return new Builder<>(holder -> defaultValueSupplier.get());
	}
	public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValueSupplier) {
		return builder(defaultValueSupplier).serialize(new IAttachmentSerializer<S, T>() {
			@Override
			public T read(IAttachmentHolder holder, S tag, HolderLookup.Provider provider) {
				T value = defaultValueSupplier.get();
				value.deserializeNBT(provider, tag);
				return value;
			}
			@Override
			public S write(T attachment, HolderLookup.Provider provider) {
				return attachment.serializeNBT(provider);
			}
		});
	}
	public static class Builder<T> {
		private final Function<IAttachmentHolder, T> defaultValueSupplier;
		@Nullable
		private IAttachmentSerializer<?, T> serializer;
		private Builder(Function<IAttachmentHolder, T> defaultValueSupplier) {
			this.defaultValueSupplier = defaultValueSupplier;
		}
		public <S extends Tag> Builder<T> serialize(IAttachmentSerializer<S, T> serializer) {
			this.serializer = serializer;
			return this;
		}
		public AttachmentType<T> build() {
			return new AttachmentType<>(this);
		}
	}
}
