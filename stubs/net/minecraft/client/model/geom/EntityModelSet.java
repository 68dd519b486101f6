// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.builders.*;
public class EntityModelSet {
	public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
	public EntityModelSet() {
		LayerDefinition player = LayerDefinition.create(PlayerModel.createMesh(CubeDeformation.NONE, false), 64, 64);
		for (ModelLayerLocation layer : List.of(ModelLayers.PLAYER, ModelLayers.ZOMBIE, ModelLayers.ZOMBIE_INNER_ARMOR, ModelLayers.ZOMBIE_OUTER_ARMOR)) roots.put(layer, player);
	}
	public ModelPart bakeLayer(ModelLayerLocation a) { return roots.get(a).bakeRoot(); }
}
