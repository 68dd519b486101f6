// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
import net.neoforged.neoforge.common.util.INBTSerializable;
public final class AttachmentType<T> {
	final Supplier<T> factory;
	private AttachmentType(Supplier<T> factory) { this.factory = factory; }
	public static <T extends INBTSerializable<?>> Builder<T> serializable(Supplier<T> factory) { return new Builder<>(factory); }
	public record Builder<T>(Supplier<T> factory) {
		public AttachmentType<T> build() { return new AttachmentType<>(factory); }
	}
}
