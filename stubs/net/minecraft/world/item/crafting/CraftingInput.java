// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import java.util.List;
import net.minecraft.world.item.ItemStack;
public record CraftingInput(List<ItemStack> items) implements RecipeInput {
	/**
	 * Drops width and height, which Minecraft keeps.
	 */
	public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(items); }
	public ItemStack getItem(int index) { return items.get(index); }
	public int size() { return items.size(); }
}
