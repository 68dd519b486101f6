// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public record SimpleCraftingRecipeSerializer<T extends CraftingRecipe>(Factory<T> factory) implements RecipeSerializer<T> {
	public MapCodec<T> codec() {
		return map -> factory.create(map.containsKey("category") ? CraftingBookCategory.valueOf(((String) map.get("category")).toUpperCase()) : CraftingBookCategory.MISC);
	}
	/**
	 * Decoding gives null, unlike Minecraft, which reads the category.
	 */
	public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() { return StreamCodec.unit(null); }
	public interface Factory<T extends CraftingRecipe> {
		T create(CraftingBookCategory category);
	}
}
