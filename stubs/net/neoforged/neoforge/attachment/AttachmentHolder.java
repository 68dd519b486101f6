// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.attachment;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
public abstract class AttachmentHolder implements IAttachmentHolder {
	private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
	@Override
	public final boolean hasData(AttachmentType<?> type) {
		return attachments.containsKey(type);
	}
	@SuppressWarnings("unchecked")
	@Override
	public final <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, key -> type.defaultValueSupplier.apply(this));
	}
	@SuppressWarnings("unchecked")
	@Nullable
	@Override
	public final <T> T setData(AttachmentType<T> type, T data) {
		return (T) attachments.put(type, data);
	}
	@SuppressWarnings("unchecked")
	@Nullable
	public final CompoundTag serializeAttachments(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		attachments.forEach((type, value) -> {
			if (type.serializer != null) {
				Tag written = ((IAttachmentSerializer<?, Object>) type.serializer).write(value, provider);
				if (written != null) {
					tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), written);
				}
			}
		});
		return tag.isEmpty() ? null : tag;
	}
	@SuppressWarnings("unchecked")
	public final void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
		for (String key : tag.getAllKeys()) {
			AttachmentType<Object> type = (AttachmentType<Object>) NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
			if (type != null && type.serializer != null) {
				attachments.put(type, ((IAttachmentSerializer<Tag, Object>) type.serializer).read(this, tag.get(key), provider));
			}
		}
	}
}
