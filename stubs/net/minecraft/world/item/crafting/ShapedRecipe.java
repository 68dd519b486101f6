// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public record ShapedRecipe(ItemStack result) implements CraftingRecipe {
	/**
	 * Never matches, unlike Minecraft, which compares the grid against its pattern.
	 */
	public boolean matches(CraftingInput input, Level level) { return false; }
	public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
	public boolean canCraftInDimensions(int width, int height) { return true; }
	public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
	public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SHAPED_RECIPE; }
	public static class Serializer implements RecipeSerializer<ShapedRecipe> {
		public MapCodec<ShapedRecipe> codec() { return map -> new ShapedRecipe(ItemStack.STRICT_CODEC.read(map.get("result"))); }
		/**
		 * Network decoding gives null.
		 */
		public StreamCodec<RegistryFriendlyByteBuf, ShapedRecipe> streamCodec() { return StreamCodec.unit(null); }
	}
}
