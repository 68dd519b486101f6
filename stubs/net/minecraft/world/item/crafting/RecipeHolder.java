// Stand-in for Minecraft, not its code.
package net.minecraft.world.item.crafting;
import net.minecraft.resources.ResourceLocation;
public record RecipeHolder<T extends Recipe<?>>(ResourceLocation id, T value) {
}
