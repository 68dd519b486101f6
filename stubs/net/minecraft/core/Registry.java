// Stand-in for Minecraft, not its code.
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<T> byId = new ArrayList<>();
	private Map<TagKey<T>, List<Holder<T>>> tags = Map.of();
	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
	/**
	 * Never frozen, so registering works at any time, unlike Minecraft's registries, which reject
	 * it after freezing.
	 */
	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		Holder.Reference<T> holder = new Holder.Reference<>(registry, ResourceKey.create(registry.key, id), value);
		if (registry.byLocation.putIfAbsent(id, holder) != null) throw new IllegalStateException("Duplicate registration " + id);
		// Registering a value again under a new id silently remaps it; Minecraft throws on
		// duplicate values.
		registry.byValue.put(value, holder);
		registry.byId.add(value);
		return holder;
	}
	public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		registerForHolder(registry, ResourceLocation.parse(id), value);
		return value;
	}
	public ResourceKey<? extends Registry<T>> key() { return key; }
	public T get(ResourceLocation id) { return getOptional(id).orElse(null); }
	public Optional<T> getOptional(ResourceLocation id) { return getHolder(id).map(Holder::value); }
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)); }
	public ResourceLocation getKey(T value) { return byValue.containsKey(value) ? byValue.get(value).key().location() : null; }
	public int getId(T value) { return byId.indexOf(value); }
	public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }
	public Set<ResourceLocation> keySet() { return byLocation.keySet(); }
	public Holder<T> wrapAsHolder(T value) { return byValue.containsKey(value) ? byValue.get(value) : Holder.direct(value); }
	public Iterator<T> iterator() { return byId.iterator(); }
	public void bindTags(Map<TagKey<T>, List<Holder<T>>> tagMap) { tags = tagMap; }
	public List<Holder<T>> getTagOrEmpty(TagKey<T> tag) { return tags.getOrDefault(tag, List.of()); }
}
