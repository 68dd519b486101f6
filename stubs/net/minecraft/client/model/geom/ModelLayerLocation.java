// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import net.minecraft.resources.ResourceLocation;
public record ModelLayerLocation(ResourceLocation model, String layer) {
}
