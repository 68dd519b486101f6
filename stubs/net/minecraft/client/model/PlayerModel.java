// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.LivingEntity;
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart leftSleeve, rightSleeve, leftPants, rightPants, jacket;
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		leftSleeve = root.getChild("left_sleeve");
		rightSleeve = root.getChild("right_sleeve");
		leftPants = root.getChild("left_pants");
		rightPants = root.getChild("right_pants");
		jacket = root.getChild("jacket");
	}
	public static MeshDefinition createMesh(CubeDeformation deformation, boolean slim) {
		MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0);
		for (String name : List.of("left_sleeve", "right_sleeve", "left_pants", "right_pants", "jacket")) mesh.getRoot().addOrReplaceChild(name, null, PartPose.ZERO);
		return mesh;
	}
}
