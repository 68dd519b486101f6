// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;
public class EntityModelSet {
	public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
	public EntityModelSet() {
		roots.put(ModelLayers.PLAYER, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64));
		roots.put(ModelLayers.PLAYER_SLIM, LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, true), 64, 64));
		LayerDefinition humanoid = LayerDefinition.create(HumanoidModel.createMesh(CubeDeformation.NONE, 0.0F), 64, 64);
		roots.put(ModelLayers.ZOMBIE, humanoid);
		roots.put(ModelLayers.ZOMBIE_INNER_ARMOR, humanoid);
		roots.put(ModelLayers.ZOMBIE_OUTER_ARMOR, humanoid);
	}
	public ModelPart bakeLayer(ModelLayerLocation layer) {
		LayerDefinition definition = roots.get(layer);
		if (definition == null) {
			throw new IllegalArgumentException("No model for layer " + layer);
		}
		return definition.bakeRoot();
	}
}
