// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
/**
 * isSpecial stays false; Minecraft's returns true.
 */
public abstract class CustomRecipe implements CraftingRecipe {
	public CustomRecipe(CraftingBookCategory category) {}
	public ItemStack getResultItem(HolderLookup.Provider registries) { return ItemStack.EMPTY; }
}
