// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.attachment;
import java.util.*;
import java.util.function.Supplier;
public abstract class AttachmentHolder {
	private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
	public final boolean hasData(Supplier<? extends AttachmentType<?>> type) { return attachments.containsKey(type.get()); }
	@SuppressWarnings("unchecked")
	public final <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), key -> key.factory.get());
	}
}
