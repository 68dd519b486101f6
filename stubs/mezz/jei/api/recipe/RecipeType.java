// Stand-in for JEI, not its code.
package mezz.jei.api.recipe;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.*;
public class RecipeType<T> {
	private final ResourceLocation uid;
	private RecipeType(ResourceLocation uid) { this.uid = uid; }
	/**
	 * Drops the class argument, which JEI's RecipeType keeps for getRecipeClass.
	 */
	public static <T> RecipeType<T> create(String a, String b, Class<? extends T> c) { return new RecipeType<>(ResourceLocation.fromNamespaceAndPath(a, b)); }
	public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation a) { return new RecipeType<>(a); }
	public ResourceLocation getUid() { return uid; }
}
