// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<ResourceLocation, Supplier<? extends T>> factories = new LinkedHashMap<>();
	private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();
	DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry.key(), namespace);
	}
	public static Items createItems(String namespace) { return new Items(namespace); }
	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
	public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
		return new DataComponents(registryKey, namespace);
	}
	/**
	 * No check stops late calls here, while NeoForge throws once RegisterEvent has fired; an entry
	 * added late is stored but reaches a registry only if the listener runs again.
	 */
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		if (factories.putIfAbsent(id, supplier) != null) {
			throw new IllegalArgumentException("Duplicate registration " + id);
		}
		DeferredHolder<T, I> holder = createHolder(ResourceKey.create(registryKey, id));
		entries.add(holder);
		return holder;
	}
	<I extends T> DeferredHolder<T, I> createHolder(ResourceKey<T> key) { return new DeferredHolder<>(key); }
	public void register(IEventBus modBus) {
		modBus.addListener(RegisterEvent.class, event -> factories.forEach((id, factory) -> event.register(registryKey, id, factory::get)));
	}
	/**
	 * Returns the live list itself, unlike NeoForge, which hands out an unmodifiable view.
	 */
	public Collection<DeferredHolder<T, ? extends T>> getEntries() { return entries; }
	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) { super(Registries.ITEM, namespace); }
		@Override
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
			return (DeferredItem<I>) super.register(name, supplier);
		}
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, Item.Properties properties) {
			return register(name, () -> factory.apply(properties));
		}
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
			return registerItem(name, factory, new Item.Properties());
		}
		public DeferredItem<Item> registerSimpleItem(String name) { return registerItem(name, Item::new); }
		@Override
		<I extends Item> DeferredItem<I> createHolder(ResourceKey<Item> key) { return new DeferredItem<>(key); }
	}
	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) { super(Registries.BLOCK, namespace); }
		@Override
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
			return (DeferredBlock<B>) super.register(name, supplier);
		}
		@Override
		<B extends Block> DeferredBlock<B> createHolder(ResourceKey<Block> key) { return new DeferredBlock<>(key); }
	}
	public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
		DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) { super(registryKey, namespace); }
		public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name,
				UnaryOperator<DataComponentType.Builder<D>> builder) {
			return register(name, () -> builder.apply(DataComponentType.builder()).build());
		}
	}
}
