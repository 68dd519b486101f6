// Stand-in for NeoForge, not its code.
package net.neoforged.neoforge.common.crafting;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
public record SizedIngredient(Ingredient ingredient, int count) {
	public static final Codec<SizedIngredient> FLAT_CODEC = MapCodec.<SizedIngredient>of(map -> {
		Map<Object, Object> rest = new LinkedHashMap<>(map);
		Object count = rest.remove("count");
		return new SizedIngredient(Ingredient.CODEC.read(rest), count == null ? 1 : ((Number) count).intValue());
	}, (sized, map) -> {
		map.putAll((Map<?, ?>) Ingredient.CODEC.write(sized.ingredient));
		map.put("count", sized.count);
	}).codec();
	public static final StreamCodec<RegistryFriendlyByteBuf, SizedIngredient> STREAM_CODEC = StreamCodec.unit(null);
	public static SizedIngredient of(ItemLike item, int count) {
		return new SizedIngredient(Ingredient.of(item), count);
	}
	public boolean test(ItemStack stack) {
		return ingredient.test(stack) && stack.getCount() >= count;
	}
	public ItemStack[] getItems() {
		return Arrays.stream(ingredient.getItems()).map(stack -> stack.copyWithCount(count)).toArray(ItemStack[]::new);
	}
}
