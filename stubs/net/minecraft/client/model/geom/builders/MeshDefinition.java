// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom.builders;
import net.minecraft.client.model.geom.PartPose;
public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(PartPose.ZERO);
	public PartDefinition getRoot() {
		return root;
	}
}
