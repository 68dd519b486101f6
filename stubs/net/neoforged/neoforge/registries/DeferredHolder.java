// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	private final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	@SuppressWarnings("unchecked")
	@Override
	public T get() {
		Registry<R> registry = (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry());
		// A missing entry throws IllegalStateException here, where NeoForge throws
		// NullPointerException.
		return (T) registry.getOptional(key.location()).orElseThrow(() -> new IllegalStateException("Not registered yet: " + key.location()));
	}
	@Override
	public R value() { return get(); }
}
