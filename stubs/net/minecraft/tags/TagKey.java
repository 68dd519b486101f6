// Stand-in for Minecraft, not its code.
package net.minecraft.tags;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) { return new TagKey<>(registry, location); }
}
