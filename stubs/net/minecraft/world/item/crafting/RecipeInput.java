// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.ItemStack;
public interface RecipeInput {
	ItemStack getItem(int index);
	int size();
}
