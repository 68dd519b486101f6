// Stand-in for JEI, not its code.
package mezz.jei.api.registration;
import java.util.List;
import mezz.jei.api.recipe.RecipeType;
public interface IRecipeRegistration {
	<T> void addRecipes(RecipeType<T> a, List<T> b);
}
