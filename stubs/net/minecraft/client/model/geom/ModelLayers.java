// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import net.minecraft.resources.ResourceLocation;
public final class ModelLayers {
	/**
	 * Minecraft names the armor layers model zombie with layers inner_armor and outer_armor, not
	 * these model names with main.
	 */
	public static final ModelLayerLocation PLAYER = main("player"), ZOMBIE = main("zombie"), ZOMBIE_INNER_ARMOR = main("zombie_inner_armor"), ZOMBIE_OUTER_ARMOR = main("zombie_outer_armor");
	private static ModelLayerLocation main(String a) { return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(a), "main"); }
}
