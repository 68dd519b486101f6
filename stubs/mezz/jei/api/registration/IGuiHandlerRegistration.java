// Stand-in for JEI, not its code.
package mezz.jei.api.registration;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
public interface IGuiHandlerRegistration {
	<T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> a, int b, int c, int d, int e, RecipeType<?>... f);
}
