// Stand-in for JEI, not its code.
package mezz.jei.api.registration;
import mezz.jei.api.recipe.category.extensions.vanilla.crafting.IExtendableCraftingRecipeCategory;
public interface IVanillaCategoryExtensionRegistration {
	IExtendableCraftingRecipeCategory getCraftingCategory();
}
