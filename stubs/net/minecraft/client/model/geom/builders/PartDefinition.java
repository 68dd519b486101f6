// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom.builders;
import java.util.*;
import net.minecraft.client.model.geom.*;
public class PartDefinition {
	private final Map<String, PartDefinition> children = new HashMap<>();
	/**
	 * Cubes and pose are dropped, so baked parts keep zero offset and rotation.
	 */
	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition();
		children.put(name, child);
		return child;
	}
	public ModelPart bake() {
		Map<String, ModelPart> parts = new HashMap<>();
		children.forEach((name, child) -> parts.put(name, child.bake()));
		return new ModelPart(parts);
	}
}
