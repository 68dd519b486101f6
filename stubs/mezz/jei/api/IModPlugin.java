// Stand-in for JEI, not its code.
package mezz.jei.api;
import mezz.jei.api.registration.*;
import net.minecraft.resources.ResourceLocation;
public interface IModPlugin {
	ResourceLocation getPluginUid();
	/**
	 * These are abstract here, though JEI gives its register methods empty defaults.
	 */
	void registerItemSubtypes(ISubtypeRegistration a);
	void registerCategories(IRecipeCategoryRegistration a);
	void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration a);
	void registerRecipes(IRecipeRegistration a);
	void registerRecipeCatalysts(IRecipeCatalystRegistration a);
	void registerGuiHandlers(IGuiHandlerRegistration a);
}
