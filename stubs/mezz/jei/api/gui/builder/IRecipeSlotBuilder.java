// Stand-in for JEI, not its code.
package mezz.jei.api.gui.builder;
import java.util.List;
import mezz.jei.api.gui.ingredient.IRecipeSlotRichTooltipCallback;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
public interface IRecipeSlotBuilder {
	IRecipeSlotBuilder setStandardSlotBackground();
	IRecipeSlotBuilder addItemStack(ItemStack a);
	IRecipeSlotBuilder addItemStacks(List<ItemStack> a);
	IRecipeSlotBuilder addIngredients(Ingredient a);
	IRecipeSlotBuilder addRichTooltipCallback(IRecipeSlotRichTooltipCallback a);
}
