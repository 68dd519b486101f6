// Stand-in for Minecraft, not its code.
package net.minecraft.core;
import java.util.*;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
	private final List<T> byId = new ArrayList<>();
	private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();
	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}
	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		if (registry.byLocation.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
		}
		Holder.Reference<T> holder = new Holder.Reference<>(registry, ResourceKey.create(registry.key, id), value);
		registry.byLocation.put(id, holder);
		registry.byValue.put(value, holder);
		registry.byId.add(value);
		return holder;
	}
	public static <V, T extends V> T register(Registry<V> registry, String id, T value) {
		registerForHolder(registry, ResourceLocation.parse(id), value);
		return value;
	}
	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}
	@Nullable
	public T get(ResourceLocation id) {
		Holder.Reference<T> holder = byLocation.get(id);
		return holder == null ? null : holder.value();
	}
	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(get(id));
	}
	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
		return Optional.ofNullable(byLocation.get(id));
	}
	@Nullable
	public ResourceLocation getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().location();
	}
	public int getId(T value) {
		return byId.indexOf(value);
	}
	public boolean containsKey(ResourceLocation id) {
		return byLocation.containsKey(id);
	}
	public Set<ResourceLocation> keySet() {
		return byLocation.keySet();
	}
	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? Holder.direct(value) : holder;
	}
	public Stream<T> stream() {
		return byId.stream();
	}
	@Override
	public Iterator<T> iterator() {
		return byId.iterator();
	}
	public void bindTags(Map<TagKey<T>, List<Holder<T>>> tagMap) {
		tags.clear();
		tags.putAll(tagMap);
	}
	public List<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		return tags.getOrDefault(tag, List.of());
	}
}
