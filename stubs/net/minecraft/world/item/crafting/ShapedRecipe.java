// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public record ShapedRecipe(CraftingBookCategory category, List<String> pattern, Map<String, Ingredient> key, ItemStack result) implements CraftingRecipe {
	@Override
	public boolean matches(CraftingInput input, Level level) {
		int minX = input.width(), minY = input.height(), maxX = -1, maxY = -1;
		for (int y = 0; y < input.height(); y++) {
			for (int x = 0; x < input.width(); x++) {
				if (!input.getItem(x, y).isEmpty()) {
					minX = Math.min(minX, x);
					minY = Math.min(minY, y);
					maxX = Math.max(maxX, x);
					maxY = Math.max(maxY, y);
				}
			}
		}
		if (maxX - minX + 1 != pattern.get(0).length() || maxY - minY + 1 != pattern.size()) {
			return false;
		}
		return matches(input, minX, minY, false) || matches(input, minX, minY, true);
	}
	private boolean matches(CraftingInput input, int offsetX, int offsetY, boolean mirrored) {
		int width = pattern.get(0).length();
		for (int y = 0; y < pattern.size(); y++) {
			for (int x = 0; x < width; x++) {
				char symbol = pattern.get(y).charAt(mirrored ? width - 1 - x : x);
				ItemStack stack = input.getItem(offsetX + x, offsetY + y);
				if (symbol == ' ' ? !stack.isEmpty() : !key.get(String.valueOf(symbol)).test(stack)) {
					return false;
				}
			}
		}
		return true;
	}
	@Override
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
		return result.copy();
	}
	@Override
	public boolean canCraftInDimensions(int width, int height) {
		return width >= pattern.get(0).length() && height >= pattern.size();
	}
	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}
	@Override
	public RecipeSerializer<?> getSerializer() {
		return RecipeSerializer.SHAPED_RECIPE;
	}
	public static class Serializer implements RecipeSerializer<ShapedRecipe> {
		private static final MapCodec<ShapedRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).forGetter(ShapedRecipe::category),
				Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipe::pattern),
				Codec.unboundedMap(Codec.STRING, Ingredient.CODEC).fieldOf("key").forGetter(ShapedRecipe::key),
				ItemStack.STRICT_CODEC.fieldOf("result").forGetter(ShapedRecipe::result)
		).apply(instance, ShapedRecipe::new));
		@Override
		public MapCodec<ShapedRecipe> codec() {
			return CODEC;
		}
		@Override
		public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() {
			return StreamCodec.unit(null);
		}
	}
}
