// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
public class RecipeManager {
	private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();
	public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
		byName.clear();
		recipes.forEach(holder -> byName.put(holder.id(), holder));
	}
	public Optional<RecipeHolder<?>> byKey(ResourceLocation id) { return Optional.ofNullable(byName.get(id)); }
	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return byName.values().stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
	}
	public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, I input, Level level) {
		return getAllRecipesFor(type).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
	}
}
