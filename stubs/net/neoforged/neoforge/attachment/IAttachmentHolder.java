// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
import javax.annotation.Nullable;
public interface IAttachmentHolder {
	boolean hasData(AttachmentType<?> type);
	<T> T getData(AttachmentType<T> type);
	@Nullable
	<T> T setData(AttachmentType<T> type, T data);
	default boolean hasData(Supplier<? extends AttachmentType<?>> type) {
		return hasData(type.get());
	}
	default <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}
	@Nullable
	default <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}
}
