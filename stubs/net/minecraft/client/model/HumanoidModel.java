// Stand-in for Minecraft, not its code.
package net.minecraft.client.model;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.world.entity.LivingEntity;
public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
	public final ModelPart head = part(), hat = part(), body = part(), rightArm = part(), leftArm = part(), rightLeg = part(), leftLeg = part();
	public boolean crouching;
	public float swimAmount;
	/**
	 * Ignores root and makes empty parts; Minecraft takes each part from root by name.
	 */
	public HumanoidModel(ModelPart root) {}
	static ModelPart part() { return new ModelPart(Map.of()); }
	public static MeshDefinition createMesh(CubeDeformation a, float b) { return new MeshDefinition(); }
	protected Iterable<ModelPart> bodyParts() { return List.of(body, rightArm, leftArm, rightLeg, leftLeg, hat); }
	public void setupAnim(T a, float b, float c, float d, float e, float f) {}
	public void renderToBuffer(PoseStack a, VertexConsumer b, int c, int d, int e) { for (ModelPart part : bodyParts()) part.render(a, b, c, d); }
}
