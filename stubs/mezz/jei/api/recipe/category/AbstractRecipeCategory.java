// Stand-in for JEI, not its code.
package mezz.jei.api.recipe.category;
import javax.annotation.Nullable;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;
public abstract class AbstractRecipeCategory<T> implements IRecipeCategory<T> {
	private final RecipeType<T> recipeType;
	private final Component title;
	@Nullable
	private final IDrawable icon;
	private final int width;
	private final int height;
	public AbstractRecipeCategory(RecipeType<T> recipeType, Component title, @Nullable IDrawable icon, int width, int height) {
		this.recipeType = recipeType;
		this.title = title;
		this.icon = icon;
		this.width = width;
		this.height = height;
	}
	@Override
	public final RecipeType<T> getRecipeType() {
		return recipeType;
	}
	@Override
	public final Component getTitle() {
		return title;
	}
	@Override
	@Nullable
	public IDrawable getIcon() {
		return icon;
	}
	@Override
	public final int getWidth() {
		return width;
	}
	@Override
	public final int getHeight() {
		return height;
	}
}
