// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
	private final MapCodec<T> codec;
	public SimpleCraftingRecipeSerializer(Factory<T> factory) {
		this.codec = CraftingBookCategory.CODEC.optionalFieldOf("category", CraftingBookCategory.MISC).xmap(factory::create, CraftingRecipe::category);
	}
	@Override
	public MapCodec<T> codec() {
		return codec;
	}
	@Override
	public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
		return StreamCodec.unit(null);
	}
	@FunctionalInterface
	public interface Factory<T extends CraftingRecipe> {
		T create(CraftingBookCategory category);
	}
}
