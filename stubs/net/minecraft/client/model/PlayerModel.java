// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.LivingEntity;
public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
	public final ModelPart leftSleeve;
	public final ModelPart rightSleeve;
	public final ModelPart leftPants;
	public final ModelPart rightPants;
	public final ModelPart jacket;
	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		leftSleeve = root.getChild("left_sleeve");
		rightSleeve = root.getChild("right_sleeve");
		leftPants = root.getChild("left_pants");
		rightPants = root.getChild("right_pants");
		jacket = root.getChild("jacket");
	}
	public static MeshDefinition createMesh(CubeDeformation deformation, boolean slim) {
		MeshDefinition mesh = HumanoidModel.createMesh(deformation, 0.0F);
		PartDefinition root = mesh.getRoot();
		CubeListBuilder cubes = CubeListBuilder.create();
		float armY = slim ? 2.5F : 2.0F;
		root.addOrReplaceChild("left_sleeve", cubes, PartPose.offset(5.0F, armY, 0.0F));
		root.addOrReplaceChild("right_sleeve", cubes, PartPose.offset(-5.0F, armY, 0.0F));
		root.addOrReplaceChild("left_pants", cubes, PartPose.offset(1.9F, 12.0F, 0.0F));
		root.addOrReplaceChild("right_pants", cubes, PartPose.offset(-1.9F, 12.0F, 0.0F));
		root.addOrReplaceChild("jacket", cubes, PartPose.ZERO);
		return mesh;
	}
}
