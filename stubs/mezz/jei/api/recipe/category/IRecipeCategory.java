// Stand-in for JEI, not its code.
package mezz.jei.api.recipe.category;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.recipe.*;
import net.minecraft.resources.ResourceLocation;
public interface IRecipeCategory<T> {
	RecipeType<T> getRecipeType();
	void setRecipe(IRecipeLayoutBuilder a, T b, IFocusGroup c);
	void createRecipeExtras(IRecipeExtrasBuilder a, T b, IFocusGroup c);
	default ResourceLocation getRegistryName(T a) { return null; }
}
