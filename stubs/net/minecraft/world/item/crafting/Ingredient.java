// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
public record Ingredient(List<Item> items, TagKey<Item> tag) implements Predicate<ItemStack> {
	/**
	 * Only a single item or tag object is read; Minecraft also accepts an array of alternatives.
	 */
	public static final Codec<Ingredient> CODEC = json -> {
		Map<?, ?> map = (Map<?, ?>) json;
		return map.containsKey("tag") ? of(TagKey.create(Registries.ITEM, ResourceLocation.parse((String) map.get("tag"))))
				: of(Objects.requireNonNull(BuiltInRegistries.ITEM.get(ResourceLocation.parse((String) map.get("item"))), "item"));
	};
	public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList(), null); }
	public static Ingredient of(TagKey<Item> tag) { return new Ingredient(List.of(), tag); }
	public boolean test(ItemStack stack) { return tag != null ? stack.is(tag) : items.contains(stack.getItem()); }
	public ItemStack[] getItems() {
		return (tag != null ? BuiltInRegistries.ITEM.getTagOrEmpty(tag).stream().map(Holder::value) : items.stream()).map(ItemStack::new).toArray(ItemStack[]::new);
	}
}
