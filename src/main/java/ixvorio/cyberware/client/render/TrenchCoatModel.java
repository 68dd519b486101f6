/*
 * Humanoid armour model with an extra "bottom" part for the lower coat. The part is added to the
 * body parts so the inherited rendering draws it. Just before each draw, it is shown or hidden
 * with the body and is posed from the legs.
 */
package ixvorio.cyberware.client.render;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class TrenchCoatModel<T extends LivingEntity> extends HumanoidModel<T> {
	public static final String BOTTOM = "bottom";

	private final ModelPart bottom;

	public TrenchCoatModel(ModelPart root) {
		super(root);
		bottom = root.getChild(BOTTOM);
	}

	@Override
	protected Iterable<ModelPart> bodyParts() {
		// Appending to the inherited body parts lets the parent's render pass draw the bottom
		// without a separate call.
		return ImmutableList.<ModelPart>builder()
				.addAll(super.bodyParts())
				.add(bottom)
				.build();
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
		// The coat's lower part follows whichever leg is swung further forward
		bottom.visible = body.visible;
		// The pivot uses the left leg's height and depth with x at 0, so it sits centred between
		// the legs.
		bottom.setPos(0, leftLeg.y, leftLeg.z);
		// For example, leg pitches of 0.3 and -0.3 give 0.3 + 0.055 = 0.355 radians, a small extra
		// forward tilt.
		bottom.xRot = Math.max(leftLeg.xRot, rightLeg.xRot) + 0.055F;
		super.renderToBuffer(poseStack, buffer, packedLight, packedOverlay, color);
	}
}
