// Stand-in for JEI, not its code.
package mezz.jei.api.recipe.category.extensions.vanilla.crafting;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.recipe.IFocusGroup;
import net.minecraft.world.item.crafting.*;
public interface ICraftingCategoryExtension<R extends CraftingRecipe> {
	void setRecipe(RecipeHolder<R> a, IRecipeLayoutBuilder b, ICraftingGridHelper c, IFocusGroup d);
}
