// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom.builders;
import java.util.*;
import net.minecraft.client.model.geom.*;
public class PartDefinition {
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();
	PartDefinition(PartPose pose) {
		this.pose = pose;
	}
	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(pose);
		children.put(name, child);
		return child;
	}
	public ModelPart bake() {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		children.forEach((name, child) -> parts.put(name, child.bake()));
		ModelPart part = new ModelPart(parts);
		part.loadPose(pose);
		return part;
	}
}
