// Stand-in for JEI, not its code.
package mezz.jei.api.recipe.category;
import javax.annotation.Nullable;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.widgets.IRecipeExtrasBuilder;
import mezz.jei.api.recipe.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
public interface IRecipeCategory<T> {
	RecipeType<T> getRecipeType();
	Component getTitle();
	@Nullable
	IDrawable getIcon();
	int getWidth();
	int getHeight();
	void setRecipe(IRecipeLayoutBuilder builder, T recipe, IFocusGroup focuses);
	default void createRecipeExtras(IRecipeExtrasBuilder builder, T recipe, IFocusGroup focuses) {}
	@Nullable
	default ResourceLocation getRegistryName(T recipe) {
		return null;
	}
}
