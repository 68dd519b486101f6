// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of());
	public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::read, Ingredient::write);
	private final List<Value> values;
	private Ingredient(List<Value> values) {
		this.values = values;
	}
	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(item -> new Value(item.asItem(), null)).toList());
	}
	public static Ingredient of(TagKey<Item> tag) {
		return new Ingredient(List.of(new Value(null, tag)));
	}
	@Override
	public boolean test(@Nullable ItemStack stack) {
		return stack != null && values.stream().anyMatch(value -> value.item != null ? stack.is(value.item) : stack.is(value.tag));
	}
	public ItemStack[] getItems() {
		return values.stream().flatMap(value -> value.item != null ? Stream.of(value.item)
				: BuiltInRegistries.ITEM.getTagOrEmpty(value.tag).stream().map(Holder::value)).map(ItemStack::new).toArray(ItemStack[]::new);
	}
	public boolean isEmpty() {
		return values.isEmpty();
	}
	private static Ingredient read(Object json) {
		List<?> entries = json instanceof List<?> list ? list : List.of(json);
		return new Ingredient(entries.stream().map(entry -> {
			Map<?, ?> map = (Map<?, ?>) entry;
			if (map.containsKey("tag")) {
				return new Value(null, TagKey.create(Registries.ITEM, ResourceLocation.parse((String) map.get("tag"))));
			}
			Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) map.get("item")));
			if (item == null) {
				throw new IllegalArgumentException("Unknown item " + map.get("item"));
			}
			return new Value(item, null);
		}).toList());
	}
	private static Object write(Ingredient ingredient) {
		List<Map<String, String>> entries = ingredient.values.stream().map(value -> value.item != null
				? Map.of("item", BuiltInRegistries.ITEM.getKey(value.item).toString())
				: Map.of("tag", value.tag.location().toString())).toList();
		return entries.size() == 1 ? entries.get(0) : entries;
	}
	private record Value(@Nullable Item item, @Nullable TagKey<Item> tag) {
	}
}
