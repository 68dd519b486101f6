// Stand-in for Minecraft, not its code.
package net.minecraft.client.model.geom.builders;
import net.minecraft.client.model.geom.ModelPart;
public class LayerDefinition {
	private final MeshDefinition mesh;
	private LayerDefinition(MeshDefinition mesh) { this.mesh = mesh; }
	/**
	 * The texture size is dropped.
	 */
	public static LayerDefinition create(MeshDefinition a, int b, int c) { return new LayerDefinition(a); }
	public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
