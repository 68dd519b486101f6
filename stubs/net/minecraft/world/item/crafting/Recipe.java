// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import net.minecraft.core.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public interface Recipe<T extends RecipeInput> {
	boolean matches(T input, Level level);
	ItemStack assemble(T input, HolderLookup.Provider registries);
	boolean canCraftInDimensions(int width, int height);
	ItemStack getResultItem(HolderLookup.Provider registries);
	/**
	 * Gives no remainders, unlike Minecraft, which returns containers such as emptied buckets.
	 */
	default NonNullList<ItemStack> getRemainingItems(T input) {
		return NonNullList.withSize(input.size(), ItemStack.EMPTY);
	}
	default boolean isSpecial() {
		return false;
	}
	RecipeSerializer<?> getSerializer();
	RecipeType<?> getType();
}
