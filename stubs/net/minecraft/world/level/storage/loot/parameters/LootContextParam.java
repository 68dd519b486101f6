// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage.loot.parameters;
import net.minecraft.resources.ResourceLocation;
public record LootContextParam<T>(ResourceLocation name) {
}
