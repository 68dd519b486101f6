// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.neoforged.bus.api.Event;
public class RegisterEvent extends Event {
	private final ResourceKey<? extends Registry<?>> registryKey;
	private final Registry<?> registry;
	public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) {
		this.registryKey = registryKey;
		this.registry = registry;
	}
	@SuppressWarnings("unchecked")
	public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> valueSupplier) {
		if (registryKey.equals(key)) {
			Registry.registerForHolder((Registry<T>) registry, name, valueSupplier.get());
		}
	}
}
