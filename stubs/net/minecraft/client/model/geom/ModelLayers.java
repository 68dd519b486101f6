// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import net.minecraft.resources.ResourceLocation;
public final class ModelLayers {
	public static final ModelLayerLocation PLAYER = main("player");
	public static final ModelLayerLocation PLAYER_SLIM = main("player_slim");
	public static final ModelLayerLocation ZOMBIE = main("zombie");
	public static final ModelLayerLocation ZOMBIE_INNER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "inner_armor");
	public static final ModelLayerLocation ZOMBIE_OUTER_ARMOR = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "outer_armor");
	private ModelLayers() {}
	private static ModelLayerLocation main(String name) {
		return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(name), "main");
	}
}
