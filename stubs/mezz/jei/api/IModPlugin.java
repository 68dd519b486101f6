// Stand-in for JEI, not its code.
package mezz.jei.api;
import mezz.jei.api.registration.*;
import net.minecraft.resources.ResourceLocation;
public interface IModPlugin {
	ResourceLocation getPluginUid();
	default void registerItemSubtypes(ISubtypeRegistration registration) {}
	default void registerCategories(IRecipeCategoryRegistration registration) {}
	default void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {}
	default void registerRecipes(IRecipeRegistration registration) {}
	default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}
	default void registerGuiHandlers(IGuiHandlerRegistration registration) {}
}
