// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation name) {
		return new DeferredHolder<>(ResourceKey.create(registryKey, name));
	}
	@SuppressWarnings("unchecked")
	private Optional<Holder<R>> holder() {
		Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
		return registry == null ? Optional.empty() : registry.getHolder(key.location()).map(holder -> holder);
	}
	private Holder<R> bound() {
		return holder().orElseThrow(() -> new IllegalStateException("Not registered yet: " + key.location()));
	}
	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		return (T) bound().value();
	}
	@Override
	public R value() {
		return bound().value();
	}
	public ResourceLocation getId() {
		return key.location();
	}
	public ResourceKey<R> getKey() {
		return key;
	}
	@Override
	public String getRegisteredName() {
		return key.location().toString();
	}
	@Override
	public boolean is(TagKey<R> tag) {
		return bound().is(tag);
	}
	@Override
	public boolean equals(Object other) {
		return other == this || (other instanceof DeferredHolder<?, ?> holder ? holder.key.equals(key) : bound().equals(other));
	}
	@Override
	public int hashCode() {
		return holder().map(Object::hashCode).orElse(key.hashCode());
	}
}
