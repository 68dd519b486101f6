// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public interface RecipeSerializer<T extends Recipe<?>> {
	RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, "crafting_shaped", new ShapedRecipe.Serializer());
	MapCodec<T> codec();
	StreamCodec<RegistryFriendlyByteBuf, T> streamCodec();
}
