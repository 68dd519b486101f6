// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<ResourceLocation, Supplier<? extends T>> factories = new LinkedHashMap<>();
	private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();
	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}
	public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
		return new DeferredRegister<>(registry.key(), namespace);
	}
	public static Items createItems(String namespace) {
		return new Items(namespace);
	}
	public static Blocks createBlocks(String namespace) {
		return new Blocks(namespace);
	}
	public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
		return new DataComponents(registryKey, namespace);
	}
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		return register(name, id -> supplier.get());
	}
	public <I extends T> DeferredHolder<T, I> register(String name, Function<ResourceLocation, ? extends I> factory) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
		if (factories.putIfAbsent(id, () -> factory.apply(id)) != null) {
			throw new IllegalArgumentException("Duplicate registration " + id);
		}
		DeferredHolder<T, I> holder = createHolder(registryKey, id);
		entries.add(holder);
		return holder;
	}
	protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) {
		return DeferredHolder.create(registryKey, id);
	}
	public void register(IEventBus modBus) {
		modBus.addListener(RegisterEvent.class, this::addEntries);
	}
	private void addEntries(RegisterEvent event) {
		if (event.getRegistryKey().equals(registryKey)) {
			factories.forEach((id, factory) -> event.register(registryKey, id, factory::get));
		}
	}
	public Collection<DeferredHolder<T, ? extends T>> getEntries() {
		return entries;
	}
	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) {
			super(Registries.ITEM, namespace);
		}
		@SuppressWarnings("unchecked")
		@Override
		public <I extends Item> DeferredItem<I> register(String name, Function<ResourceLocation, ? extends I> factory) {
			return (DeferredItem<I>) super.register(name, factory);
		}
		@Override
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
			return register(name, id -> supplier.get());
		}
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory, Item.Properties properties) {
			return register(name, id -> factory.apply(properties));
		}
		public <I extends Item> DeferredItem<I> registerItem(String name, Function<Item.Properties, ? extends I> factory) {
			return registerItem(name, factory, new Item.Properties());
		}
		public DeferredItem<Item> registerSimpleItem(String name) {
			return registerItem(name, Item::new);
		}
		public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block) {
			return register(name, id -> new BlockItem(block.get(), new Item.Properties()));
		}
		@Override
		protected <I extends Item> DeferredItem<I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation id) {
			return new DeferredItem<>(ResourceKey.create(registryKey, id));
		}
	}
	public static class Blocks extends DeferredRegister<Block> {
		protected Blocks(String namespace) {
			super(Registries.BLOCK, namespace);
		}
		@SuppressWarnings("unchecked")
		@Override
		public <B extends Block> DeferredBlock<B> register(String name, Function<ResourceLocation, ? extends B> factory) {
			return (DeferredBlock<B>) super.register(name, factory);
		}
		@Override
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
			return register(name, id -> supplier.get());
		}
		public <B extends Block> DeferredBlock<B> registerBlock(String name, Function<BlockBehaviour.Properties, ? extends B> factory, BlockBehaviour.Properties properties) {
			return register(name, id -> factory.apply(properties));
		}
		@Override
		protected <B extends Block> DeferredBlock<B> createHolder(ResourceKey<? extends Registry<Block>> registryKey, ResourceLocation id) {
			return new DeferredBlock<>(ResourceKey.create(registryKey, id));
		}
	}
	public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
		protected DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
			super(registryKey, namespace);
		}
		public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name,
				UnaryOperator<DataComponentType.Builder<D>> builder) {
			return register(name, () -> builder.apply(DataComponentType.builder()).build());
		}
	}
}
