// Stand-in for JEI, not its code.
package mezz.jei.api.registration;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.level.ItemLike;
public interface IRecipeCatalystRegistration {
	void addRecipeCatalysts(RecipeType<?> a, ItemLike... b);
}
