// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
public interface CraftingRecipe extends Recipe<CraftingInput> {
	CraftingBookCategory category();
	@Override
	default RecipeType<?> getType() {
		return RecipeType.CRAFTING;
	}
}
