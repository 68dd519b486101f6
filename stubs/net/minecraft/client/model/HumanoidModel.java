// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.LivingEntity;
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart body;
	public final ModelPart rightArm;
	public final ModelPart leftArm;
	public final ModelPart rightLeg;
	public final ModelPart leftLeg;
	public boolean crouching;
	public float swimAmount;
	public HumanoidModel(ModelPart root) {
		head = root.getChild("head");
		hat = root.getChild("hat");
		body = root.getChild("body");
		rightArm = root.getChild("right_arm");
		leftArm = root.getChild("left_arm");
		rightLeg = root.getChild("right_leg");
		leftLeg = root.getChild("left_leg");
	}
	public static MeshDefinition createMesh(CubeDeformation deformation, float yOffset) {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		CubeListBuilder cubes = CubeListBuilder.create();
		root.addOrReplaceChild("head", cubes, PartPose.offset(0.0F, yOffset, 0.0F));
		root.addOrReplaceChild("hat", cubes, PartPose.offset(0.0F, yOffset, 0.0F));
		root.addOrReplaceChild("body", cubes, PartPose.offset(0.0F, yOffset, 0.0F));
		root.addOrReplaceChild("right_arm", cubes, PartPose.offset(-5.0F, 2.0F + yOffset, 0.0F));
		root.addOrReplaceChild("left_arm", cubes, PartPose.offset(5.0F, 2.0F + yOffset, 0.0F));
		root.addOrReplaceChild("right_leg", cubes, PartPose.offset(-1.9F, 12.0F + yOffset, 0.0F));
		root.addOrReplaceChild("left_leg", cubes, PartPose.offset(1.9F, 12.0F + yOffset, 0.0F));
		return mesh;
	}
	protected Iterable<ModelPart> bodyParts() {
		return List.of(body, rightArm, leftArm, rightLeg, leftLeg, hat);
	}
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		head.render(poseStack, buffer, packedLight, packedOverlay);
		for (ModelPart part : bodyParts()) {
			part.render(poseStack, buffer, packedLight, packedOverlay);
		}
	}
}
