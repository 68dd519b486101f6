// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import java.util.List;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.LivingEntity;
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart head, hat, body, rightArm, leftArm, rightLeg, leftLeg;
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
		for (String name : List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg")) mesh.getRoot().addOrReplaceChild(name, null, PartPose.ZERO);
		return mesh;
	}
	protected Iterable<ModelPart> bodyParts() { return List.of(body, rightArm, leftArm, rightLeg, leftLeg, hat); }
	public void setupAnim(T a, float b, float c, float d, float e, float f) {}
	public void renderToBuffer(PoseStack a, VertexConsumer b, int c, int d, int e) { for (ModelPart part : bodyParts()) part.render(a, b, c, d); }
}
