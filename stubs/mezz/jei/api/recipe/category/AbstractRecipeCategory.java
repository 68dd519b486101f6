// Stand-in for JEI, not its code.
package mezz.jei.api.recipe.category;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;
public abstract class AbstractRecipeCategory<T> implements IRecipeCategory<T> {
	private final RecipeType<T> recipeType;
	/**
	 * Keeps only the type: title, icon and size are dropped, unlike JEI.
	 */
	public AbstractRecipeCategory(RecipeType<T> recipeType, Component title, IDrawable icon, int width, int height) { this.recipeType = recipeType; }
	public final RecipeType<T> getRecipeType() { return recipeType; }
}
