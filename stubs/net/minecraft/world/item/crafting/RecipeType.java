// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public interface RecipeType<T extends Recipe<?>> {
	RecipeType<CraftingRecipe> CRAFTING = Registry.register(BuiltInRegistries.RECIPE_TYPE, "crafting", simple(ResourceLocation.withDefaultNamespace("crafting")));
	static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
		return new RecipeType<>() {
			@Override
			public String toString() {
				return id.toString();
			}
		};
	}
}
