// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom;
import java.util.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
public class EntityModelSet {
	public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
	/**
	 * Unknown layers give an empty part here; Minecraft throws.
	 */
	public ModelPart bakeLayer(ModelLayerLocation a) { return roots.containsKey(a) ? roots.get(a).bakeRoot() : new ModelPart(Map.of()); }
}
